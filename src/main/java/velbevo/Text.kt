/*
 * Modal button variant showing a text label with a click callback.
 */
package velbevo

data class ModalAction(
  val text: String,
  override val onClick: () -> Unit,
) : ModalButton()
