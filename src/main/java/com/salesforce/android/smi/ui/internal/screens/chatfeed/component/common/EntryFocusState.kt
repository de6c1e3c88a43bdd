/*
 * Holds one-shot UI flags for the chat entry named by entryId. Each flag latches: once true, its
 * setter ignores later writes, so it can never be cleared. The remember functions expose states
 * that are true only for the matching entry until its flag latches.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

internal data class EntryFocusState(val entryId: String? = null) {

    /**
     * Snapshot state, so the derived states below recompute when this flag flips.
     */
    private var isAnimatedBacking by mutableStateOf(false)
    var isAnimated: Boolean
        get() = isAnimatedBacking
        set(value) {
            if (!isAnimatedBacking) isAnimatedBacking = value
        }

    private var isFocusedBacking by mutableStateOf(false)
    var isFocused: Boolean
        get() = isFocusedBacking
        set(value) {
            if (!isFocusedBacking) isFocusedBacking = value
        }

    /**
     * A plain field, unlike the other two flags, so writing it does not trigger recomposition.
     */
    private var isScrolledBacking = false
    var isScrolled: Boolean
        get() = isScrolledBacking
        set(value) {
            if (!isScrolledBacking) isScrolledBacking = value
        }

    @Composable
    fun rememberAnimatedState(id: String): State<Boolean> {
        return remember(this, id) {
            // Recomputed only when this object or id changes; any id other than entryId always
            // yields false.
            derivedStateOf { !isAnimated && entryId == id }
        }
    }

    @Composable
    fun rememberFocusedState(id: String): State<Boolean> {
        return remember(this, id) {
            derivedStateOf { !isFocused && entryId == id }
        }
    }
}
