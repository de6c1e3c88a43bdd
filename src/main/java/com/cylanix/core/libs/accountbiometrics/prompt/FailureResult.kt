package com.cylanix.core.libs.accountbiometrics.prompt

/**
 * The prompt ended without a cipher: an authentication error, a missing cipher or a dismissal.
 */
data class FailureResult(val error: Throwable) : PromptChoice {
  override fun toString(): String = "Failure(error=$error)"
}
