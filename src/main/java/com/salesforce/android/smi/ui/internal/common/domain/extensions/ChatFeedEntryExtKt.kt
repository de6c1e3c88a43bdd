/*
 * Builds the spoken and visible text for progress and typing indicators from their participant
 * list, entry type and payload, and maps conversation entries to internal feed models. The two
 * composable functions resolve string resources, so they can only be called during composition.
 * `asInternalModel` returns an entry already of the internal type unchanged, otherwise converts
 * it, and wraps it in `IgnoredEntryModel` when conversion does not yield an internal entry.
 * `toInactive` keeps the entry but drops all participants.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.ChatFeedEntry.ConversationEntryModel
import com.salesforce.android.smi.ui.ChatFeedEntry.ProgressIndicatorModel
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry

/**
 * Accessibility text to be utilized anywhere this progress indicator is used within the chat feed.
 */
@Composable
internal fun ProgressIndicatorModel.getAccessibilityText(): String {
    // When the indicator is not active, the stop announcement is used whatever the entry type;
    // only active indicators branch on the entry type.
    return if (isActive) {
        // Progress indicator entries read their message from the payload; if the payload is
        // another type or has no message text, the result is an empty string rather than typing
        // wording.
        if (entryType == ConversationEntryType.ProgressIndicator) {
            (payload as? EntryPayload.ProgressIndicatorPayload)
                ?.progressIndicator
                ?.progressMessage
                ?.text?.let { progressText ->
                    stringResource(
                        id = R.string.smi_progress_indicator_message_accessibility,
                        participants.defaultJoinToString(),
                        progressText
                    )
                } ?: String.EMPTY_STRING
        } else {
            // Any other active entry type is announced as typing start, naming the participants
            // joined by `defaultJoinToString`.
            stringResource(
                id = R.string.smi_typing_indicator_start_accessibility,
                participants.defaultJoinToString()
            )
        }
    } else {
        // The stop announcement names the same joined participants.
        stringResource(
            id = R.string.smi_typing_indicator_stop_accessibility,
            participants.defaultJoinToString()
        )
    }
}

/**
 * Exposes the current instance as an [InternalChatFeedEntry] if possible and if not, wraps the
 * [ConversationEntryModel] in a new [InternalChatFeedEntry.IgnoredEntryModel].
 */
internal val ConversationEntryModel.asInternalModel: InternalChatFeedEntry
    get() = when (this) {
        is InternalChatFeedEntry -> this
        else -> asChatFeedEntry as? InternalChatFeedEntry ?: InternalChatFeedEntry.IgnoredEntryModel(this)
    }

/**
 * Does the participant list of [ProgressIndicatorModel] contain an agent.
 */
internal val ProgressIndicatorModel.containsAgent: Boolean
    get() = participants.any { it.roleType == ParticipantRoleType.Agent }

/**
 * Progress Indicator text to be utilized anywhere this progress indicator is used within the chat feed.
 */
@Composable
internal fun ProgressIndicatorModel.getProgressIndicatorText(): String {
    // Wording depends only on participant count: 1 names that participant, 2 names both, and any
    // other count, including zero, gets the generic multiple-participants string.
    return when (participants.size) {
        1 -> {
            // With exactly one participant, `last()` is that participant; the payload's message
            // text takes priority over the bot wording for progress indicator entries.
            participants.last().displayName.let { participantDisplayName ->
                if (entryType == ConversationEntryType.ProgressIndicator) {
                    (payload as? EntryPayload.ProgressIndicatorPayload)
                        ?.progressIndicator
                        ?.progressMessage?.text ?: stringResource(R.string.smi_progress_indicator_bot, participantDisplayName)
                } else {
                    // Chatbots get the bot wording, and any other role gets the single-participant
                    // wording.
                    when (participants.last().roleType) {
                        ParticipantRoleType.Chatbot -> stringResource(
                            id = R.string.smi_progress_indicator_bot,
                            participantDisplayName
                        )
                        else -> stringResource(
                            id = R.string.smi_progress_indicator_single_participant,
                            participantDisplayName
                        )
                    }
                }
            }
        }

        // Names appear in list order, first then second.
        2 -> stringResource(
            id = R.string.smi_progress_indicator_two_participants,
            participants[0].displayName,
            participants[1].displayName
        )

        else -> stringResource(R.string.smi_progress_indicator_multiple_participants)
    }
}

/**
 * A copy of the calling [ProgressIndicatorModel] with its participants set to an [emptyList].
 */
internal val ChatFeedEntry.ProgressIndicatorModel.toInactive: ChatFeedEntry.ProgressIndicatorModel
    get() = ProgressIndicatorModel(
        this,
        emptyList()
    )
