package app.crypto

import app.payments.InteropUtils
import javax.crypto.Cipher

data class CipherSuccess(val cipher: Cipher) : InteropUtils(11) {

    /**
     * Overridden so the text reads Success rather than the data class name.
     */
    override fun toString(): String = "Success(cipher=$cipher)"

}
