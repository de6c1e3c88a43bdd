package typography

/** A design-system text style: Compose's [androidx.compose.ui.text.TextStyle]. */
typealias TypeStyle = androidx.compose.ui.text.TextStyle
