/*
 * Turns strings into Base64 ciphertext and back using a Cipher the caller has already set up, such
 * as one from CipherProvider. Both methods return null instead of throwing when the cipher is null
 * or when doFinal or decoding fails. Bytes use the platform default charset on both sides.
 */
package crypto

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher

object CipherHelper {

    fun encrypt(cipher: Cipher?, data: String): String? {
        return runCatching {
            cipher ?: return null

            val bytes = data.toByteArray(Charset.defaultCharset())
            val encryptedData = cipher.doFinal(bytes)
            Base64.encodeToString(encryptedData, Base64.DEFAULT)
        }.getOrNull()
    }

    fun decrypt(cipher: Cipher?, encodedData: String): String? {
        return runCatching {
            cipher ?: return null

            val encryptedData = Base64.decode(encodedData, Base64.DEFAULT)
            val decryptedData = cipher.doFinal(encryptedData)
            decryptedData.toString(Charset.defaultCharset())
        }.getOrNull()
    }
}
