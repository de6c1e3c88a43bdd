package velbevo

/**
 * Modal button built from getView, which receives an untyped context; onClick handles taps.
 */
data class CustomView(
  val getView: (
    context: Any,
  ) -> Any,
  val onClick: () -> Unit,
) : ModalButton()
