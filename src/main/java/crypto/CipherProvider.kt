/*
 * Builds Cipher objects for the single transformation given by CipherParameters, in encrypt or
 * decrypt mode. The decrypt variant takes an optional Base64 IV so that data encrypted with a
 * generated IV can be reversed, and CipherHelper then runs the cipher. Any setup failure is logged
 * and turned into null instead of being thrown.
 */
package crypto

import android.util.Base64
import android.util.Log
import java.security.GeneralSecurityException
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class CipherProvider(private val algorithmParameters: CipherParameters) {

    fun createEncryptCipher(key: Key): Cipher? {
        return try {
            val transformation = algorithmParameters.transformation()
            val cipher = Cipher.getInstance(transformation)
            // No IV is supplied here, so for modes that need one the provider chooses it; it is
            // readable from cipher.iv and has to be kept to build the decrypt cipher.
            cipher.init(Cipher.ENCRYPT_MODE, key)

            cipher
        } catch (exception: GeneralSecurityException) {
            Log.e(LOG_TAG, "Cannot create cipher in encrypt mode", exception)
            null
        }
    }

    fun createDecryptCipher(key: Key?, iv: String?): Cipher? {
        return try {
            val transformation = algorithmParameters.transformation()
            val cipher = Cipher.getInstance(transformation)
            // A null IV suits only modes that take none; for a mode that needs one, init throws
            // and the method returns null.
            if (iv == null) {
                cipher.init(Cipher.DECRYPT_MODE, key)
            } else {
                val initVector = try {
                    Base64.decode(iv, Base64.DEFAULT)
                } catch (exception: IllegalArgumentException) {
                    Log.e(LOG_TAG, "Cannot decode Initialization Vector while creating cipher", exception)
                    return null
                }
                val initVectorSpec = IvParameterSpec(initVector)

                cipher.init(Cipher.DECRYPT_MODE, key, initVectorSpec)
            }

            cipher
        } catch (exception: GeneralSecurityException) {
            Log.e(LOG_TAG, "Cannot create cipher in decrypt mode", exception)
            null
        }
    }

    companion object {
        private const val LOG_TAG = "CipherProvider"
    }
}
