/*
 * Hosts the biometric prompt for saving or reading credentials and closes as soon as the listener
 * reports a result. onCreate subscribes to that listener first. Then, on first creation only, it
 * picks a path from the mode passed in the intent: decrypt with a stored IV, encrypt with a fresh
 * cipher, or show the promote dialog. initCipher fetches the keystore key and builds a cipher for
 * the mode. It then shows the prompt with that cipher, reports failure through the listener, or
 * deletes an invalidated key and shows the promote dialog.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.util.Base64
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.biometric.BiometricPrompt
import com.cylanix.core.libs.accountbiometrics.R
import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import app.crypto.AesKeyStoreManager
import app.crypto.AlgorithmParamsHolder
import crypto.CipherFailure
import app.crypto.CipherSuccess
import crypto.KeyInvalidated
import cryptoresult.CipherResult
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BiometricsPromptActivity : FragmentActivity(), PromptListener {

    companion object

    // The app's shared listener and keystore parts (Services' holders), so the storage that
    // started this screen receives its result.
    val biometricPromptListener by lazy { PromptDependencyProvider(0).invoke() as BiometricPromptResultListener }
    private val keyProvider by lazy { PromptDependencyProvider(2).invoke() as AesKeyStoreManager }
    private val cipherProvider by lazy { PromptDependencyProvider(1).invoke() as AlgorithmParamsHolder }

    /**
     * Builds the promote dialog with the positive button hidden and only a cancel button; used for
     * the Failure mode and after an invalidated key.
     */
    fun showPromoteDialog() {
        val alertData =
            BiometricAlertData(
                false,
                getString(R.string.dialog__promote_biometrics_title),
                getString(R.string.dialog__promote_biometrics_description),
                null,
                getString(R.string.cta__cancel)
            )

        BiometricsPromptDialogFragment.newInstance(alertData)
            .show(supportFragmentManager, "PromoteBiometricsDialogFragment")
    }

    /**
     * iv is read only in decrypt mode and must be the Base64 text of the IV; encrypt mode ignores
     * it.
     */
    fun initCipher(iv: String?, encryptMode: Boolean) {
        val keyStoreManager = keyProvider
        val key: Key? =
            try {
                keyStoreManager.getOrCreateKey(true)
            } catch (e: InvalidAlgorithmParameterException) {
                // Retry with the fallback key settings
                runCatching { keyStoreManager.getOrCreateKey(false) }
                    .onFailure {
                        Log.e("KeyProvider", "Cannot fetch or create key for encryption and decryption fallback", e)
                    }
                    .getOrNull()
            } catch (e: Throwable) {
                Log.e("KeyProvider", "Cannot fetch or create key for encryption and decryption", e)
                AccountUmObservability.logError(AccountUseCases.logger(), e)
                null
            }

        // Starts as CipherFailure, and only a fully initialised cipher replaces it, so a failed IV
        // decode or a caught GeneralSecurityException ends in onFailure.
        var cipherResult: CipherResult = CipherFailure
        if (encryptMode) {
            try {
                val cipher = Cipher.getInstance(cipherProvider.algorithmParameters.transformation)
                cipher.init(Cipher.ENCRYPT_MODE, key)
                cipherResult = CipherSuccess(cipher)
            } catch (e: GeneralSecurityException) {
                Log.e("CipherProvider", "Cannot create cipher in encrypt mode", e)
            }
        } else {
            // A missing or blank IV ends here: failure is reported and no cipher or prompt is
            // created.
            if (iv.isNullOrBlank()) {
                biometricPromptListener.onFailure()
                return
            }
            // KeyPermanentlyInvalidatedException is caught before its parent
            // GeneralSecurityException, so it maps to KeyInvalidated rather than to plain failure.
            try {
                val cipher = Cipher.getInstance(cipherProvider.algorithmParameters.transformation)
                val ivBytes =
                    try {
                        // A malformed Base64 string throws IllegalArgumentException here, ivBytes
                        // becomes null and the cipher is never initialised.
                        Base64.decode(iv, Base64.DEFAULT)
                    } catch (e: IllegalArgumentException) {
                        Log.e("CipherProvider", "Cannot decode Initialization Vector while creating cipher", e)
                        null
                    }
                if (ivBytes != null) {
                    cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(ivBytes))
                    cipherResult = CipherSuccess(cipher)
                }
            } catch (e: KeyPermanentlyInvalidatedException) {
                Log.e("CipherProvider", "Caught KeyPermanentlyInvalidatedException", e)
                AccountUmObservability.logError(AccountUseCases.logger(), e)
                cipherResult = KeyInvalidated
            } catch (e: GeneralSecurityException) {
                Log.e("CipherProvider", "Cannot create cipher in decrypt mode", e)
                AccountUmObservability.logError(AccountUseCases.logger(), e)
            }
        }

        when (cipherResult) {
            is CipherSuccess -> {
                // Prompt callbacks run on the main thread through an executor built around a
                // main-looper Handler.
                val executor = MainThreadExecutor(Handler(Looper.getMainLooper()))
                // The negative button ends the prompt with ERROR_NEGATIVE_BUTTON, which the
                // listener reports as defaultChoice; no confirmation tap is requested after a
                // passive match.
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.biometrics_prompt_title))
                    .setNegativeButtonText(getString(R.string.biometrics_prompt_cancel))
                    .setConfirmationRequired(false)
                    .build()

                // The cipher goes into the CryptoObject so it comes back in the success result,
                // where the listener forwards it.
                BiometricPrompt(this, executor, biometricPromptListener)
                    .authenticate(promptInfo, BiometricPrompt.CryptoObject(cipherResult.cipher))
            }
            is CipherFailure -> {
                // Reported through the listener so the collector in onCreate still finishes the
                // activity.
                biometricPromptListener.onFailure()
            }
            is KeyInvalidated -> {
                // Removes the entry at the fixed alias, if present, before offering the promote
                // dialog; a failed delete is logged and the dialog still shows.
                try {
                    if (keyStoreManager.keyStore.value.containsAlias("Y9dfyc4mRaKqsng9HR3kEKYWKbuUch5H")) {
                        keyStoreManager.keyStore.value.deleteEntry("Y9dfyc4mRaKqsng9HR3kEKYWKbuUch5H")
                    }
                } catch (e: Throwable) {
                    Log.e("KeyProvider", "Cannot delete key with alias: Y9dfyc4mRaKqsng9HR3kEKYWKbuUch5H", e)
                    AccountUmObservability.logError(AccountUseCases.logger(), e)
                }
                showPromoteDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscribed before any prompt path starts, because the flow drops values emitted with no
        // collector; every result, whatever its kind, closes the screen.
        biometricPromptListener.results
            .onEach { finish() }
            .launchIn(lifecycleScope)

        // From TIRAMISU on, the mode is read with the typed lookup. Earlier versions use the
        // deprecated lookup with a safe cast.
        val prompt: BiometricsPromptMode? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("INPUT_KEY", BiometricsPromptMode::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("INPUT_KEY") as? BiometricsPromptMode
        }

        // A missing or wrong-typed extra comes through as null and throws IllegalArgumentException
        // here.
        requireNotNull(prompt) { "BiometricsPromptMode not pass to the activity" }

        // Runs only on first creation, so a recreated activity does not start a second prompt or
        // dialog.
        if (savedInstanceState == null) {
            when (prompt) {
                is BiometricsPromptMode.GetCredentials -> initCipher(prompt.iv, encryptMode = false)
                is BiometricsPromptMode.PromoteAndSetCredentials -> {
                    BiometricsPromptDialogFragment.newInstance(prompt.alertData)
                        .show(supportFragmentManager, "PromoteBiometricsDialogFragment")
                }
                is BiometricsPromptMode.SetCredentials -> initCipher(null, encryptMode = true)
                is BiometricsPromptMode.Failure -> showPromoteDialog()
            }
        }
    }
}
