/*
 * Wraps a successful prompt's cipher as a PromptChoice, printed as Success.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import javax.crypto.Cipher

data class CipherSuccessResult(val cipher: Cipher) : PromptChoice {
  override fun toString(): String = "Success(cipher=$cipher)"
}
