package inlines

import app.markdown.MarkdownToken

/**
 * Represents a single delimiter run found during scanning.
 *
 * @property tokenType The markdown token of this delimiter.
 * @property position The stream position of the delimiter.
 * @property length The number of delimiter characters in this run.
 * @property canOpen Whether this delimiter can function as an opener.
 * @property canClose Whether this delimiter can function as a closer.
 * @property marker The delimiter character, used for matching.
 * @property closerIndex Index into the list of the matching closer when this is an opener, or -1.
 */
data class DelimiterInfo(
    val tokenType: MarkdownToken,
    val position: Int,
    val length: Int,
    var canOpen: Boolean,
    var canClose: Boolean,
    val marker: Char,
    var closerIndex: Int = -1
) {
    /**
     * canOpen, canClose and closerIndex are vars because matching clears the closer's canOpen and
     * the opener's canClose and records closerIndex; this text lists every field.
     */
    override fun toString(): String =
        "Info(tokenType=$tokenType, position=$position, length=$length, canOpen=$canOpen, " +
            "canClose=$canClose, marker=$marker, closerIndex=$closerIndex)"
}
