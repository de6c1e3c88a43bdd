/*
 * Checks whether any pattern in a list finds a match anywhere inside a string.
 */
package com.cylanix.coremodules.webview.utils

import java.util.regex.PatternSyntaxException

class RegexHelper {
    fun matchesAny(
        string: String,
        patterns: List<String>,
    ) = when {
        patterns.isEmpty() -> false
        else -> patterns.any {
            // An invalid pattern counts as no match
            try {
                // Patterns are compiled on every call, and a partial match counts, so "b" matches
                // "abc".
                it.toRegex().containsMatchIn(string)
            } catch (e: PatternSyntaxException) {
                false
            }
        }
    }
}
