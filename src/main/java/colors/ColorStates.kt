package colors

/** The colours of a control in each of its states, as packed Compose colour values ([androidx.compose.ui.graphics.Color.value]). */
data class ColorStates(
    val normal: Long,
    val pressed: Long,
    val disabled: Long,
)
