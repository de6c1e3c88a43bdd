/*
 * Turns BiometricPrompt callbacks into a stream of results. Each callback launches a coroutine in
 * the given scope, and that coroutine emits one value on a non-replaying shared flow; the activity
 * finishes on each value it collects. A success carrying a cipher yields CipherSuccessResult, and
 * cancel-like errors yield defaultChoice. Other errors, a success without a cipher, and onFailure
 * all yield alternateChoice.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.cylanix.core.libs.accountbiometrics.prompt.PromptChoice as BiometricPromptResult
import com.cylanix.core.libs.accountbiometrics.prompt.PromptChoiceImpl as BiometricPromptStatus

class BiometricPromptResultListener(
    val scope: CoroutineScope
) : BiometricPrompt.AuthenticationCallback() {

    constructor() : this(MainScope())

    /**
     * With no replay and no buffer, a value emitted while nobody collects is dropped, so
     * collectors must subscribe before the prompt starts.
     */
    private val resultEvents = MutableSharedFlow<BiometricPromptResult>()
    val results: SharedFlow<BiometricPromptResult> = resultEvents.asSharedFlow()

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val cipher = result.cryptoObject?.cipher
        if (cipher == null) {
            scope.launch { resultEvents.emit(BiometricPromptStatus.alternateChoice) }
        } else {
            scope.launch { resultEvents.emit(CipherSuccessResult(cipher)) }
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        scope.launch {
            // Timeouts and cancellations are reported apart from the other errors
            val status =
                when (errorCode) {
                    BiometricPrompt.ERROR_TIMEOUT,
                    BiometricPrompt.ERROR_CANCELED,
                    BiometricPrompt.ERROR_USER_CANCELED,
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON -> BiometricPromptStatus.defaultChoice
                    else -> BiometricPromptStatus.alternateChoice
                }
            resultEvents.emit(status)
        }
    }

    /**
     * Called by the activity when no cipher could be prepared, so in that case the prompt is never
     * shown.
     */
    fun onFailure() {
        scope.launch { resultEvents.emit(BiometricPromptStatus.alternateChoice) }
    }
}
