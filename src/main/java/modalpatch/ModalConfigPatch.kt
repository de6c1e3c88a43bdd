package modalpatch

/**
 * Changes to a shown modal's title bar; a null field keeps the current value.
 */
data class ModalConfigPatch(
    val titleText: String? = null,
    val leadingAction: ActionPatch? = null,
    val trailingAction: ActionPatch? = null,
)

/**
 * A title-bar button change: its type ("text", "close", "none") and, for a text button, its label.
 */
data class ActionPatch(
    val type: String? = null,
    val text: String? = null,
)
