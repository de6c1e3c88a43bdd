/*
 * Orders composed chat feed entries by timestamp, newest first.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import java.util.Comparator

internal class AttachmentsDescendingComparator :
  Comparator<InternalChatFeedEntry.ComposedEntryModel> {
  /**
   * Swapping the arguments reverses the order, so an entry at timestamp 9 sorts before one at 5.
   */
  override fun compare(
    first: InternalChatFeedEntry.ComposedEntryModel,
    second: InternalChatFeedEntry.ComposedEntryModel
  ): Int =
    compareValues(second.timestamp, first.timestamp)
}
