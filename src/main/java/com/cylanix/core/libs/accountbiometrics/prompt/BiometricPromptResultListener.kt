package com.cylanix.core.libs.accountbiometrics.prompt

import androidx.biometric.BiometricPrompt
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BiometricPromptResultListener(
    val scope: CoroutineScope
) : BiometricPrompt.AuthenticationCallback() {

  constructor() : this(MainScope())

  private val coroutineScope get() = scope

  /**
   * No replay, so a result emitted while nothing collects results is lost.
   */
  private val resultEvents = MutableSharedFlow<PromptChoice>()
  val results = resultEvents.asSharedFlow()

  override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
    // Only the numeric code is kept; errString is discarded.
    coroutineScope.launch { resultEvents.emit(FailureResult(Error(errorCode.toString()))) }
  }

  override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
    val cipher = result.cryptoObject?.cipher as Cipher?
    if (cipher != null) {
      coroutineScope.launch { resultEvents.emit(CipherSuccessResult(cipher)) }
    } else {
      coroutineScope.launch { resultEvents.emit(FailureResult(Error("Cipher null"))) }
    }
  }

  fun onFailure() {
    coroutineScope.launch { resultEvents.emit(FailureResult(Error("Prompt dismissed"))) }
  }
}
