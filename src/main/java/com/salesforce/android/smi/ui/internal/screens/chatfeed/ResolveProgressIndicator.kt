package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.toInactive

/**
 * Resolves the [ChatFeedEntry.ProgressIndicatorModel] based on the first entry of the chat's item
 * snapshot.
 *
 * @param model the model to try resolving for.
 * @param state the paging state of the chat.
 *
 * @return the inactive version of [model] if the first entry is an inbound composed entry newer
 * than [model] and an inactive version exists; otherwise [model].
 */
internal fun resolveProgressIndicator(
  model: ChatFeedEntry.ProgressIndicatorModel,
  state: ChatFeedPagingState
): ChatFeedEntry.ProgressIndicatorModel =
  state.itemSnapshotList?.firstOrNull()
    ?.let {
      val base = it as? InternalChatFeedEntry.ComposedEntryModel
      val timestamp = base?.timestamp
      // Only an inbound composed entry with a strictly newer timestamp deactivates the indicator.
      // Other entry types, null timestamps and equal timestamps keep it active.
      val shouldDeactivate =
        base?.isOutboundEntry == false && timestamp != null && timestamp > model.timestamp
      // A null here, including a missing inactive version, falls through to the elvis and returns
      // model.
      if (shouldDeactivate) model.toInactive else null
    } ?: model
