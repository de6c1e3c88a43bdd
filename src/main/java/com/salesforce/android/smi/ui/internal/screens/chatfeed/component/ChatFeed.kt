package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.findIndexByEntryId
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.EntryFocusState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.LocalEntryFocusState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ProgressIndicatorEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private const val PROGRESS_INDICATOR_KEY = "ProgressIndicator"

/**
 * The conversation's entries, newest at the bottom (the paged list holds them newest first), under the service
 * banner, with the typing or progress indicator below the newest entry and the unread badge over the list. A new
 * outbound entry scrolls the feed to the bottom; [entryId] opens the feed at that entry.
 */
@Composable
internal fun ColumnScope.ChatFeed(
    openedTimestamp: Long,
    pagingItems: LazyPagingItems<ChatFeedEntry>,
    progressIndicatorModel: ChatFeedEntry.ProgressIndicatorModel?,
    unreadMessageCount: Int,
    networkIndicatorState: NetworkIndicatorManager.NetworkIndicatorState,
    isWithinBusinessHours: Boolean,
    entryId: String?,
    lastOutboundEntry: ChatFeedEntry?,
    useProgressIndicator: Boolean,
    onRead: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onRetry: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val focusState = remember(entryId) { EntryFocusState(entryId) }
    val showBadge by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    // The user's own new entry brings the feed back to the bottom.
    LaunchedEffect(lastOutboundEntry?.keyId) {
        if (lastOutboundEntry != null) listState.animateScrollToItem(0)
    }
    // New entries that arrive while the newest one is in view keep the feed at the bottom (the entries inserted below
    // it move the one in view up by their number, which is more than one when several arrive in one update); further
    // up, the badge counts them instead. The jump, unlike an animated scroll, holds whether or not the list has laid
    // out the new entries yet: it drops the kept entry and remeasures. Entries already there when the feed is composed
    // again (back from another screen) are not new.
    val shownCount = remember { intArrayOf(pagingItems.itemCount) }
    LaunchedEffect(pagingItems.itemCount) {
        val added = pagingItems.itemCount - shownCount[0]
        shownCount[0] = pagingItems.itemCount
        if (listState.firstVisibleItemIndex <= maxOf(added, 1)) listState.scrollToItem(0)
    }
    // Opening at an entry waits until the page holding it is loaded, and scrolls once.
    LaunchedEffect(entryId, pagingItems.itemCount) {
        if (entryId != null && !focusState.isScrolled) {
            pagingItems.findIndexByEntryId(entryId)?.let {
                listState.scrollToItem(it)
                focusState.isScrolled = true
            }
        }
    }

    ServiceUnavailableBanner(networkIndicatorState, isWithinBusinessHours)

    Box(modifier = Modifier.weight(1f)) {
        CompositionLocalProvider(LocalEntryFocusState provides focusState) {
            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState, reverseLayout = true) {
                if (progressIndicatorModel != null && progressIndicatorModel.isActive &&
                    (useProgressIndicator || progressIndicatorModel.isTypingIndicatorEntry())
                ) {
                    item(key = PROGRESS_INDICATOR_KEY) {
                        ProgressIndicatorEntry(progressIndicatorModel, previewMode = false)
                    }
                }
                items(
                    count = pagingItems.itemCount,
                    key = pagingItems.itemKey(::getKeyId),
                    contentType = pagingItems.itemContentType(::contentTypeOf),
                ) { index ->
                    pagingItems[index]?.let { entry ->
                        ChatFeedItem(entry, onRead, onRetry, onNavigate, onSelection)
                    }
                }
            }
        }
        Box(modifier = Modifier.align(Alignment.BottomEnd)) {
            NotificationBadge(showBadge, unreadMessageCount) { launchListScroll(scope, listState) }
        }
    }
}

@Composable
private fun ChatFeedItem(
    entry: ChatFeedEntry,
    onRead: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onRetry: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    // An entry is read once it is shown; the view model sends the read receipt only for unread inbound messages.
    if (entry is ChatFeedEntry.ConversationEntryModel) {
        LaunchedEffect(entry.keyId, entry.status) { onRead(entry) }
    }
    when (entry) {
        is InternalChatFeedEntry.ComposedEntryModel -> ComposedEntryContainer(entry, onRetry, onNavigate, onSelection)
        is InternalChatFeedEntry.AutomatedEntryModel -> AutomatedEntryContainer(entry)
        is InternalChatFeedEntry.IgnoredEntryModel -> Unit
        else -> SyntheticEntryContainer(entry, onNavigate)
    }
}

internal fun getKeyId(entry: ChatFeedEntry): String = entry.keyId

internal fun contentTypeOf(entry: ChatFeedEntry): String = entry.contentType

/** Scrolls the feed to its newest entry. */
internal fun launchListScroll(scope: CoroutineScope, listState: LazyListState) {
    scope.launch { listState.animateScrollToItem(0) }
}
