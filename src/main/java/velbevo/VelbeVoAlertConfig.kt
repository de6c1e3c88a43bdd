/*
 * Alert setup: optional title and message, a required default button, and an optional secondary
 * button.
 */
package velbevo

data class VelbeVoAlertConfig(
  val titleText: String?,
  val messageText: String?,
  val defaultAction: VelbeVoAlertCta,
  val secondaryAction: VelbeVoAlertCta?,
)
