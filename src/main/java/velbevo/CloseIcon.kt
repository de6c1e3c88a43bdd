package velbevo

/**
 * Modal button variant that carries only a click callback, with no label.
 */
data class CloseIcon(
  val onClick: () -> Unit,
) : ModalButton()
