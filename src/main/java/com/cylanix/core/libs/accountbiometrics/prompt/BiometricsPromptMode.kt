/*
 * Lists the four prompt modes; being Serializable, each can be stored as a Serializable extra, and
 * the PromoteAndSetCredentials mode carries its alert data.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData
import java.io.Serializable

sealed interface BiometricsPromptMode : Serializable {
  data class PromoteAndSetCredentials(val alertData: BiometricAlertData) : BiometricsPromptMode

  data class GetCredentials(val iv: String?) : BiometricsPromptMode

  object SetCredentials : BiometricsPromptMode

  object Failure : BiometricsPromptMode
}
