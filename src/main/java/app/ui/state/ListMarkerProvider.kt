package app.ui.state

/** Builds the prefix of a list item: a bullet for kind 0, otherwise the 1-based item number. */
class ListMarkerProvider(private val kind: Int) {
    /**
     * Kind 1 with index 0 gives "1. "; element is never read.
     */
    fun marker(@Suppress("UNUSED_PARAMETER") element: re.a_2, index: Int): String = when (kind) {
        0 -> "\u2022 "
        else -> "${index + 1}. "
    }
}
