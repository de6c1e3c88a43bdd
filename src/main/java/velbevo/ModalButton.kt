package velbevo

/**
 * A button in a modal's title bar: a close icon, a text action or a custom view.
 */
sealed class ModalButton {
  abstract val onClick: () -> Unit
}
