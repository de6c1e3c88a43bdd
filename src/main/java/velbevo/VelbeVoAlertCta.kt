/*
 * One alert button: its label, its callback and a destructive flag.
 */
package velbevo

data class VelbeVoAlertCta(
  val text: String,
  val action: () -> Unit,
  val destructive: Boolean,
)
