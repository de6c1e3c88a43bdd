package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.common.internal.util.SingletonHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Singleton repository that tracks the user's recent search query history.
 */
class RecentSearchHistoryRepository private constructor() {

    private val _recentQueries = MutableStateFlow<List<String>>(emptyList())

    /** List of recent non-empty search queries, oldest first. */
    val recentQueries: StateFlow<List<String>> = _recentQueries.asStateFlow()

    /** Appends a non-blank query to the history. */
    fun addRecentQuery(query: String) =
        query.takeIf { it.isNotBlank() }?.let {
            // Duplicates are kept and there is no size limit. A new list is assigned so the
            // StateFlow emits it.
            _recentQueries.value = _recentQueries.value + it
        }

    /** Removes the query at [index] from the history. No-op if index is out of bounds. */
    fun removeRecentQuery(index: Int) {
        // Work on a copy so the list held by the StateFlow is never mutated in place.
        val current = _recentQueries.value.toMutableList()
        if (index in current.indices) {
            current.removeAt(index)
            _recentQueries.value = current
        }
    }

    companion object : SingletonHolder<RecentSearchHistoryRepository, Unit>(
        { RecentSearchHistoryRepository() }
    )
}
