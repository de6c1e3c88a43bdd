/*
 * Creates a single AES key in the Android Keystore under a fixed alias the first time it is asked
 * for, and returns that key afterwards. The key uses the block mode and padding from the given
 * cipher spec. The keystore is loaded lazily, once per instance. If the alias already exists, no
 * key is generated, so authRequired and the spec only take effect on the call that first creates
 * the key.
 */
package app.crypto

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.Key
import java.security.KeyStore
import javax.crypto.KeyGenerator

class AesKeyStoreManager(
    val algorithmParameters: AesCipherSpec,
) {

    companion object {
        private const val KEY_STORE_ALIAS = "Y9dfyc4mRaKqsng9HR3kEKYWKbuUch5H"
        private const val KEYSTORE_PROVIDER_NAME = "AndroidKeyStore"

        // -1 asks for user authentication on every use of the key
        private const val USER_AUTHENTICATION_VALIDITY_DURATION_SECONDS = -1
    }

    val keyStore: Lazy<KeyStore> = lazy {
        KeyStore.getInstance(KEYSTORE_PROVIDER_NAME).apply { load(null) }
    }

    fun getOrCreateKey(authRequired: Boolean): Key? {
        if(!keyStore.value.containsAlias(KEY_STORE_ALIAS)){
            val keyGenerator: KeyGenerator = KeyGenerator.getInstance(
                algorithmParameters.algorithm,
                KEYSTORE_PROVIDER_NAME
            )
            val keyGenParameterSpec: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
                KEY_STORE_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            ).run {
                setBlockModes(algorithmParameters.blockMode)
                setEncryptionPaddings(algorithmParameters.padding)
                // Makes the keystore choose a fresh IV for each encryption, so callers must keep
                // the cipher's IV in order to decrypt.
                setRandomizedEncryptionRequired(true)


                if(authRequired){
                    setUserAuthenticationRequired(true)
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                        // On API 30 and later, a zero-second timeout with strong biometrics means
                        // each use of the key needs a new biometric check.
                        setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG)
                    }else{
                        setUserAuthenticationValidityDurationSeconds(
                            USER_AUTHENTICATION_VALIDITY_DURATION_SECONDS
                        )
                    }
                }
                build()
            }
            keyGenerator.run {
                init(keyGenParameterSpec)
                generateKey()
            }
        }
        // Keystore entries take no password, hence null; the key comes back as null if the alias
        // cannot be read.
        return keyStore.value.getKey(KEY_STORE_ALIAS, null)
    }

}
