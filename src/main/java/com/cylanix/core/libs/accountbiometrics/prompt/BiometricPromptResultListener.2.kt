/*
 * Turns biometric prompt callbacks into PromptChoice events: each callback launches a coroutine in
 * the given scope that emits a FailureResult or a CipherSuccessResult, which collectors of results
 * receive.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import t.o_2
import t.p_2

class BiometricPromptResultListener(
    private val coroutineScope: CoroutineScope
) : o_2() {

  /**
   * With no replay or buffer, emit waits until current collectors take each event, and an event
   * emitted while nobody collects is dropped.
   */
  private val resultEvents = MutableSharedFlow<PromptChoice>()
  val results = resultEvents.asSharedFlow()

  override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
    coroutineScope.launch { resultEvents.emit(FailureResult(Error(errorCode.toString()))) }
  }

  override fun onAuthenticationSucceeded(result: p_2) {
    val cipher = result.a?.b_4 as Cipher?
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
