/*
 * Retries a composed chat entry through the throttled conversation client, optionally with the
 * remote configuration, then records the returned entry as the latest outbound one.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.throttled
import java.util.logging.Level

internal suspend fun ChatFeedViewModel.performRetry(entry: ChatFeedEntry,
    includeRemoteConfiguration: Boolean) {

  (entry as? InternalChatFeedEntry.ComposedEntryModel)?.let {
    // When configuration is requested, the retry runs only if it is a successful result with
    // non-null data; otherwise the result stays null and nothing is sent.
    val result = if (includeRemoteConfiguration) {
      (remoteConfiguration.value as? Result.Success<*>)?.let { config ->
        (config.data as RemoteConfiguration?)?.let { data ->
          conversationClient.throttled.retryEntry(it, data)
        }
      }
    } else {
      conversationClient.throttled.retryEntry(it)
    }

    result?.let { updateLastOutboundEntry(it) }
  }

  // Logs every entry, including entries that were not retried.
  logger.log(Level.INFO, "Retry Entry: $entry")
}
