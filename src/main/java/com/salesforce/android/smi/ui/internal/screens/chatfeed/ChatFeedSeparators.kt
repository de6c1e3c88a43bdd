package com.salesforce.android.smi.ui.internal.screens.chatfeed


import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hasCompletedFields
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hasVisiblePreChat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isTermsAndConditionsEnabled

/**
 * Class to manage the separators in the chat feed.
 */
internal class ChatFeedSeparators(
    private val dateBreakThreshold: Int = DATE_BREAK_THRESHOLD_SECONDS,
    private val dateBreakLatestThreshold: Int = DATE_BREAK_LATEST_THRESHOLD_SECONDS,
    private val footerBreakThreshold: Int = FOOTER_BREAK_THRESHOLD_SECONDS,
    private val openedTimestamp: Long = System.currentTimeMillis()
) {

    /**
     * Groups the chat feed entries together and sets the [isLastInGroup] flag.
     *
     * @param before the message entry that occurs at the higher index.
     * @param after the message entry that occurs at the lower index.
     */
    fun groupConversationEntries(
        before: InternalChatFeedEntry.ComposedEntryModel?,
        after: InternalChatFeedEntry.ComposedEntryModel?
    ) {
        // Branches are checked in order and the first match wins, so a failed outbound entry ends
        // its group even when the next entry is close in time.
        when {
            // Two inbound entries from different senders never share a group.
            before != null && !before.isOutboundEntry && after != null && !after.isOutboundEntry &&
                before.sender.subject != after.sender.subject -> {
                before.isLastInGroup = true
                return
            }
            before != null && before.isOutboundEntry && before.status == ConversationEntryStatus.Error -> {
                before.isLastInGroup = true
                return
            }
            before != null && before.isOutboundEntry && after != null && after.isOutboundEntry &&
                after.status == ConversationEntryStatus.Error -> {
                before.isLastInGroup = true
                return
            }
            // A change of direction, or having no newer entry, closes the older entry's group.
            before != null && before.isOutboundEntry && (after == null || !after.isOutboundEntry) -> {
                before.isLastInGroup = true
                return
            }
            before != null && !before.isOutboundEntry && (after == null || after.isOutboundEntry) -> {
                before.isLastInGroup = true
                return
            }
            // Same-direction entries split when the gap exceeds footerBreakThreshold; with the
            // default 120, a 121-second gap ends the group and a 120-second gap does not.
            before != null && before.isOutboundEntry && after != null && after.isOutboundEntry &&
                DateUtils.differenceInSeconds(before.timestamp, after.timestamp) > footerBreakThreshold -> {
                before.isLastInGroup = true
                return
            }
            before != null && !before.isOutboundEntry && after != null && !after.isOutboundEntry &&
                DateUtils.differenceInSeconds(before.timestamp, after.timestamp) > footerBreakThreshold -> {
                before.isLastInGroup = true
                return
            }
        }

        // Cleared explicitly so a flag set on an earlier pass does not survive when no rule
        // matches.
        before?.isLastInGroup = false
    }

    /**
     * Inserts a date break header if either:
     *  - the older and newer message entries occur on different days
     *  - the older entry is from today, the newer entry is at least [dateBreakLatestThreshold] seconds older than
     *    the opened time and the gap between both entries is at least [dateBreakThreshold] seconds
     *
     * @param before the message entry that occurs at the higher index.
     * @param after the message entry that occurs at the lower index.
     */
    fun insertDateBreakHeader(
        before: ChatFeedEntry?,
        after: ChatFeedEntry?
    ): ChatFeedEntry? {
        // Without both neighbours no header is produced, so the ends of the feed never get a date
        // break.
        if (after == null) return null
        if (before == null) return null
        return when {
            DateUtils.isDifferentCalendarDay(before.timestamp, after.timestamp) -> {
                ChatFeedEntry.DateBreakModel(timestamp = after.timestamp)
            }
            // All three conditions must hold; with the defaults, both time checks need at least an
            // hour.
            DateUtils.isToday(before.timestamp) &&
                DateUtils.differenceInSeconds(after.timestamp, openedTimestamp) >= dateBreakLatestThreshold &&
                DateUtils.differenceInSeconds(before.timestamp, after.timestamp) >= dateBreakThreshold -> {
                ChatFeedEntry.DateBreakModel(timestamp = after.timestamp)
            }
            else -> null
        }
    }

    /**
     * Inserts a pre-chat submission receipt if the receipt exists and either:
     *  - the newer entry timestamp matches the receipt timestamp
     *  - the receipt timestamp occurs between the newer and older entry's
     *
     * @param before the message entry that occurs at the higher index.
     * @param after the message entry that occurs at the lower index.
     */
    fun insertPreChatSubmissionCard(
        before: ChatFeedEntry?,
        after: ChatFeedEntry?,
        conversation: Conversation
    ): ChatFeedEntry.PreChatReceiptModel? {
        val submissionTimestamp = when {
            (conversation.hasVisiblePreChat && conversation.hasCompletedFields) ||
                conversation.isTermsAndConditionsEnabled -> {
                // A missing submission timestamp becomes 0, which only passes the check when there
                // is no older entry, so the receipt goes at the oldest end.
                conversation.preChatSubmissionTimestamp ?: 0L
            }
            else -> null
        } ?: return null

        // Strict on the older side and inclusive on the newer side, so a receipt equal to an
        // entry's timestamp is placed in only one slot.
        val isTimestampNewerThanBefore = before == null || submissionTimestamp > before.timestamp
        val isTimestampSameOrOlderThanAfter = after == null || submissionTimestamp <= after.timestamp

        // if the pre-chat submission timestamp comes after the "before" and before or equal to the "after"
        return if (isTimestampNewerThanBefore && isTimestampSameOrOlderThanAfter) {
            ChatFeedEntry.PreChatReceiptModel(timestamp = submissionTimestamp)
        } else null
    }

    companion object {
        // Minimum gap in seconds between two entries before a date break is shown.
        private const val DATE_BREAK_THRESHOLD_SECONDS: Int = 60 * 60

        // Minimum age in seconds of the newer entry, relative to the opened timestamp, before a date break is shown.
        private const val DATE_BREAK_LATEST_THRESHOLD_SECONDS: Int = 60 * 60

        // If the message occurs more than 120 seconds after the previous message.
        private const val FOOTER_BREAK_THRESHOLD_SECONDS: Int = 60 * 2
    }
}
