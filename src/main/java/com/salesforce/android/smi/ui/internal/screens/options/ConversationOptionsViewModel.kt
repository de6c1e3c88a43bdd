/*
 * Backs a conversation options screen with three things: the client menu options of the active
 * participants, a case-insensitive search over loaded chat messages, and the recent search
 * history. The incoming conversation and paged-feed flows are turned into StateFlows. These are
 * started eagerly in viewModelScope, so they stay active for the view model's lifetime and begin
 * as empty lists. User actions leave through the injected callbacks: choosing a menu item sends a
 * reply and then opens the feed, and choosing a search result saves the current query and opens
 * the feed at that entry.
 */
package com.salesforce.android.smi.ui.internal.screens.options

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.RecentSearchHistoryRepository
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getRawText
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class ConversationOptionsViewModel(
    conversation: Flow<Result<Conversation>>,
    pagedItems: Flow<ChatFeedPagingState>,
    private val sendReply: (option: OptionItem) -> Unit,
    private val onBack: () -> Unit,
    private val onNavigate: (destination: ChatFeedDestination) -> Unit,
    private val recentSearchHistoryRepository: RecentSearchHistoryRepository = RecentSearchHistoryRepository.getInstance(Unit)
) : ViewModel() {

    /**
     * Holds an empty list until the repository's flow first emits.
     */
    val recentQueries = recentSearchHistoryRepository.recentQueries
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Non-success results are filtered out, so the last successful menu stays visible while later
     * results are loading or failing. Only ParticipantClientMenuOptionItem entries are kept,
     * concatenated in participant order.
     */
    val menuItems = conversation
        .filterIsInstance<Result.Success<Conversation>>()
        .map { result ->
            result.data
                .activeParticipants
                .flatMap { it.clientMenu.filterIsInstance<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>() }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _query = MutableStateFlow(String.EMPTY_STRING)

    val query = _query.asStateFlow()

    // Non-system message entries whose raw text contains the query, ignoring case
    val searchResults = query
        .combine(pagedItems) { query, chatFeedAdapterResult ->
            chatFeedAdapterResult.itemSnapshotList
                ?.items
                ?.filterIsInstance<InternalChatFeedEntry.ComposedEntryModel>()
                ?.filter {
                    // An empty query matches every qualifying message, because contains("") is
                    // true. Entries whose raw text is null are dropped, and a null snapshot list
                    // gives an empty result.
                    it.contentType == "Message" &&
                            it.sender.roleType != ParticipantRoleType.System &&
                            it.getRawText()?.contains(query, ignoreCase = true) ?: false
                } ?: emptyList()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun removeRecentQuery(index: Int) {
        recentSearchHistoryRepository.removeRecentQuery(index)
    }

    /**
     * The reply is sent before navigating. ChatFeed(null) opens the feed without targeting a
     * specific entry.
     */
    fun selectMenuItem(optionItem: OptionItem) {
        sendReply(optionItem)
        onNavigate(ChatFeedDestination.ChatFeed(null))
    }

    fun selectSearchResult(entry: ChatFeedEntry.ConversationEntryModel) {
        // Saves the query that produced the results being shown, read from the StateFlow at the
        // moment of selection.
        recentSearchHistoryRepository.addRecentQuery(query.value)
        onNavigate(ChatFeedDestination.ChatFeed(entry.entryId))
    }

    /**
     * Assigning a value equal to the current one does not emit, so searchResults is not
     * recomputed.
     */
    fun submitQuery(query: String) {
        _query.value = query
    }

    companion object Factory {
        fun provideFactory(
            conversation: StateFlow<Result<Conversation>>,
            pagedItems: StateFlow<ChatFeedPagingState>,
            sendReply: (option: OptionItem) -> Unit,
            onBack: () -> Unit,
            onNavigate: (destination: ChatFeedDestination) -> Unit
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // create ignores modelClass and extras and always returns a new
            // ConversationOptionsViewModel cast to T.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return ConversationOptionsViewModel(
                    conversation,
                    pagedItems,
                    sendReply,
                    onBack,
                    onNavigate
                ) as T
            }
        }
    }
}
