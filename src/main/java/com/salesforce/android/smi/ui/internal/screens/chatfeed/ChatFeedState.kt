/*
 * Bundles the chat feed screen's displayed state into one value whose fields are read-only, so a
 * change needs a new instance.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager

/**
 * Equality and copy() are generated over all nine constructor properties, so two states compare
 * equal only when every field matches.
 */
internal data class ChatFeedState(
    val chatState: ChatFeedStateManager.ChatState,
    val openedTimestamp: Long,
    val attachmentButtonEnabled: Boolean,
    val progressIndicator: ChatFeedEntry.ProgressIndicatorModel?,
    val unreadMessageCount: Int,
    val networkIndicatorState: NetworkIndicatorManager.NetworkIndicatorState,
    val businessHours: Boolean,
    val openToEntryId: String?,
    val lastOutboundEntry: ChatFeedEntry?
)
