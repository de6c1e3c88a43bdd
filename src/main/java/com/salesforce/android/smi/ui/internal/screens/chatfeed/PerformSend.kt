/*
 * Sends non-blank text through the throttled client and records the returned entry as the latest
 * outbound one.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.ui.internal.common.domain.extensions.throttled

internal suspend fun ChatFeedViewModel.performSend(message: String) {
  if (message.isNotBlank()) {
    conversationClient.throttled.sendMessage(message).also {
      updateLastOutboundEntry(it)
    }
  }
}
