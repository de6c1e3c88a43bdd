package com.salesforce.android.smi.ui.internal.common.domain.extensions

import java.text.BreakIterator

/**
 * Extension on [BreakIterator] that is able to safely execute [following] method
 * for the given [currentIndex] without crashes.
 *
 * @param currentIndex the offset to search from.
 * @return the next offset in the sequence that is a break, or [BreakIterator.DONE] when there is no more
 * breaks in the sequence.
 */
internal fun BreakIterator.followingSafe(currentIndex: Int): Int = try {
    // Offsets outside 0..endIndex return DONE without calling following, and any exception thrown
    // by the iterator also maps to DONE.
    val endIndex = text.endIndex
    when {
        // Searching from one before currentIndex lets a break at currentIndex itself be returned.
        // 0 is coerced to 0, not -1.
        currentIndex < 0 ||
            currentIndex > endIndex ->
            BreakIterator.DONE
        else -> following(
            currentIndex.dec()
                .coerceIn(0, endIndex)
        )
    }
} catch (e: Exception) {
    BreakIterator.DONE
}
