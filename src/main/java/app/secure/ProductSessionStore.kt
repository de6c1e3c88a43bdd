package app.secure

import android.content.Context
import android.content.SharedPreferences
import app.auth.RefreshableSession
import app.auth.Token
import coreioc.CoreIoC
import crypto.CipherHelper
import crypto.CipherProvider
import crypto.KeyProvider

internal class ProductSessionStore(
    private val coreIoC: CoreIoC,
    internal val cryptographer: CipherHelper,
    internal val keyProvider: KeyProvider,
    internal val cipherProvider: CipherProvider,
) {
    companion object

    private val lazyHolder = lazy { coreIoC.contextProvider }
    private val preferencesLazy = lazy { lazyHolder.value.getSharedPreferences("userStoreSharedPref", Context.MODE_PRIVATE) }

    val preferences: SharedPreferences get() = preferencesLazy.value

    // попробуем загрузить данные сессии из shared preferences
    fun loadSessionTokens(productKey: String): RefreshableSession? {
        // For productKey "shop" the aliases are "shop-session-id-key", "shop-auth-token-key" and
        // "shop-login-token-key". Each alias also names its own key.
        val sessionKey = "%s-session-id-key".format(productKey)
        val authKey = "%s-auth-token-key".format(productKey)
        val loginTokenKey = "%s-login-token-key".format(productKey)
        val sessionId = decryptValue(sessionKey)
        // All three values must decrypt. If any is missing or fails, the result is null.
        return if (sessionId != null) {
            decryptValue(authKey)?.let { authVal ->
                decryptValue(loginTokenKey)?.let { loginVal ->
                    RefreshableSession(sessionId, Token(authVal), Token(loginVal))
                }
            }
        } else {
            null
        }
    }

    /**
     * The alias names both the stored entry and its key. The IV is read from the alias plus "_iv".
     */
    fun decryptValue(alias: String): String? {
        val key = keyProvider.getOrCreateKey(alias)
        val encValue = preferences.getString(alias, null) ?: return null

        val iv = preferences.getString("${alias}_iv", null)
        val decryptCipher = cipherProvider.createDecryptCipher(key, iv)

        val deschedData = cryptographer.decrypt(decryptCipher, encValue)
        // A failed decrypt clears the whole shared preferences file, including the device markers,
        // and null is returned.
        if (deschedData == null) {
            preferences.edit().apply {
                clear()
                apply()
            }
        }

        return deschedData
    }
}
