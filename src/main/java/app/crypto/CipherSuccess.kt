/*
 * Wraps a Cipher as a CipherResult whose string form is Success(cipher=...).
 */
package app.crypto

import cryptoresult.CipherResult
import javax.crypto.Cipher

data class CipherSuccess(val cipher: Cipher) : CipherResult {

    override fun toString(): String = "Success(cipher=$cipher)"

}
