/*
 * Fetches an AES key from the Android Keystore under a given alias and generates it on first use,
 * for ciphers built by CipherProvider. The key store is opened lazily on the first call. Generated
 * keys allow only encryption and decryption in CBC mode with PKCS7 padding, so the transformation
 * in use must match those settings.
 */
package crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import java.security.Key
import java.security.KeyStore
import javax.crypto.KeyGenerator

class KeyProvider(private val algorithmParameters: CipherParameters) {
    private val keyStore by lazy { KeyStore.getInstance("AndroidKeyStore").apply { load(null) } }

    fun getOrCreateKey(alias: String): Key? {
        return try {
            with(keyStore) {
                // Generating only when the alias is absent makes repeated calls return the same
                // stored key; generateKey saves it under the alias, so its return value is not
                // needed.
                if (!containsAlias(alias)) {
                    val algorithm = KeyProperties.KEY_ALGORITHM_AES
                    val keyGenerator = KeyGenerator.getInstance(algorithm, "AndroidKeyStore")
                    val purposes = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    val parameterSpec = KeyGenParameterSpec.Builder(alias, purposes)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build()
                    keyGenerator.init(parameterSpec)
                    keyGenerator.generateKey()
                }
                getKey(alias, null)
            }
        } catch (exception: Throwable) {
            Log.e(LOG_TAG, "Cannot fetch or create key for encryption and decryption", exception)
            null
        }
    }

    companion object {
        private const val LOG_TAG = "KeyProvider"
    }
}
