/*
 * Keeps credentials in SharedPreferences, encrypted by a Cipher that arrives through a biometric
 * prompt. Each read or write suspends until the result listener emits its first PromptChoice, and
 * a read first launches the prompt activity with the stored initialization vector. Encrypted
 * values are saved as Base64 text under the caller's key plus a fixed suffix, and a single IV
 * entry is rewritten on every store. When a cipher or storage step throws, the error is logged, a
 * Failure prompt is shown and that key's entry is deleted.
 */
package com.cylanix.core.libs.accountbiometrics.store

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Base64.DEFAULT
import auth.AuthFailure
import auth.AuthResult
import auth.AuthSuccess
import auth.AuthUnavailable
import com.cylanix.core.libs.accountbiometrics.model.BiometricsActionResult
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricPromptResultListener
import com.cylanix.core.libs.accountbiometrics.prompt.BiometricsPromptMode
import com.cylanix.core.libs.accountbiometrics.prompt.CipherSuccessResult
import com.cylanix.core.libs.accountbiometrics.prompt.PromptChoice
import com.cylanix.core.libs.accountbiometrics.prompt.PromptChoiceImpl
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import crypto.CipherHelper
import ioc.CoreIoC
import java.nio.charset.Charset
import javax.crypto.Cipher
import kotlinx.coroutines.flow.first

/**
 * Provides encryption/decryption of sensitive data using a [Cipher]. Stores/retrieves
 * encrypted data in/from [SharedPreferences].
 */
internal class SecureStorage(
    val coreIoC: CoreIoC,
    private val cryptographer: CipherHelper,
    private val biometricPromptResultListener: BiometricPromptResultListener,
    internal val startBiometricsActivity: (Context, BiometricsPromptMode) -> Unit = { context, mode ->
        BiometricsActivity.start(context, mode)
    }
) : BiometricsStorage {

    // Built lazily, so the provider runs only on first access; the cast throws if it returns
    // something else.
    val context: Context by lazy { BiometricsStorageProvider(this, 0).invoke() as Context }

    private val storagePreferences: SharedPreferences by lazy {
        BiometricsStorageProvider(this, 1).invoke() as SharedPreferences
    }

    // Yields an empty string when no IV has been stored yet. The IV entry is shared by every key,
    // so it holds whatever the latest store wrote.
    private val SharedPreferences.initializationVector
        get() = getString(IV, "")

    private fun Cipher.getBase64EncodedInitializationVector() =
        Base64.encodeToString(iv, DEFAULT)

    fun getSharedPreferences() = storagePreferences

    // Shows the Failure prompt and waits for one choice, whatever it is, before deleting the key's
    // entry. commit() writes the removal synchronously. The IV entry is kept.
    suspend fun onError(key: String) {
        startBiometricsActivity(context, BiometricsPromptMode.Failure)
        waitForCipherSelection()
        getSharedPreferences().edit()
            .remove(key.toStorageKey())
            .commit()
    }

    suspend fun getCredentials(key: String): AuthResult {
        startBiometricsActivity(
            context,
            BiometricsPromptMode.GetCredentials(storagePreferences.initializationVector)
        )
        // The alternate choice is matched by equality before the type check on
        // CipherSuccessResult.
        return when (val selectedOption = waitForCipherSelection()) {
            PromptChoiceImpl.alternateChoice -> AuthUnavailable
            is CipherSuccessResult -> runCatching {
                // A missing entry becomes an empty string, which decodes to zero bytes before
                // doFinal runs.
                val credentials = getSharedPreferences().getString(key.toStorageKey(), "") ?: ""
                // A null cipher makes the block return null, which ends as AuthUnavailable.
                selectedOption.cipher?.run {
                    String(doFinal(Base64.decode(credentials, DEFAULT)), Charset.defaultCharset())
                }
            }
                .onFailure { throwable ->
                    AccountUmObservability.logError(AccountUseCases.logger(), throwable)
                    // After the Failure prompt and the deletion, getOrNull yields null, so this
                    // path returns AuthUnavailable.
                    onError(key)
                }
                .getOrNull()
                ?.let { data ->
                    AuthSuccess(data)
                }
                ?: AuthUnavailable
            // The default choice, or the prompt failed or was dismissed
            else -> AuthFailure
        }
    }

    // Unlike getCredentials, this does not launch the prompt activity. It only waits for the next
    // choice from the listener.
    suspend fun storeCredentials(data: String, key: String): BiometricsActionResult {
        return when (val selectedOption = waitForCipherSelection()) {
            is CipherSuccessResult -> runCatching {
                val encryptedToken = selectedOption.cipher?.run {
                    val decryptedToken = doFinal(data.toByteArray(Charset.defaultCharset()))
                    Base64.encodeToString(decryptedToken, DEFAULT)
                }
                // The ciphertext and the cipher's IV go into a single commit, so both are written
                // together.
                getSharedPreferences().edit().run {
                    putString(key.toStorageKey(), encryptedToken)
                    putString(IV, selectedOption.cipher!!.getBase64EncodedInitializationVector())
                }.commit()
                BiometricsActionResult.SUCCESS
            }
                .onFailure { throwable ->
                    AccountUmObservability.logError(AccountUseCases.logger(), throwable)
                    onError(key)
                }
                .getOrDefault(BiometricsActionResult.FAILURE)
            // The alternate or default choice, or the prompt failed or was dismissed
            else -> BiometricsActionResult.FAILURE
        }
    }

    // first() suspends until the flow emits, takes that single choice and then stops collecting.
    private suspend fun waitForCipherSelection(): PromptChoice =
        biometricPromptResultListener.results.first()

    companion object {
        private const val SHARED_PREFS_KEY = "MYg7U4mXjE8RvYyzjGktUZ6Mws8eNcuV"
        private const val IV = "Y9dfyc4mRaKqsng9HR3kEKYWKbuUch5H_iv"

        // Appends the fixed suffix, so a key "pin" is stored as "pin" followed by the constant's
        // characters.
        fun String.toStorageKey(): String =
            "${this}${SHARED_PREFS_KEY}"
    }
}
