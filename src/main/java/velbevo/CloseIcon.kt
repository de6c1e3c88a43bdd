/*
 * Modal button variant holding only a click callback, with no label.
 */
package velbevo

data class CloseModalButton(
  override val onClick: () -> Unit,
) : ModalButton()
