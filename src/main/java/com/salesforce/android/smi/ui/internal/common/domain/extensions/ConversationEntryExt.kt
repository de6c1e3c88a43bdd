/*
 * Turns network conversation entries into what the chat feed needs: each entry is sorted into an
 * ignored, automated or composed feed model, and entries that show a line of text get it as an
 * SMIStringResource. getText picks a helper by payload type (message, participant changed or
 * routing result), and the message helper falls back to getRawText for content that carries its
 * own text, while form responses map to fixed status strings. Routing results can add a second,
 * estimated-wait text to the main one. The text functions are @Composable because they read string
 * resources, so they only run during composition.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.getMessage as getNetworkMessage
import com.salesforce.android.smi.network.data.domain.conversationEntry.getStreamingToken
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.SMIStringResource.Companion.toStringResource
import androidx.compose.ui.res.stringResource

@Composable
internal fun ChatFeedEntry.ConversationEntryModel.getText(): SMIStringResource? {
    // The safe cast returns null for any model that is not a ConversationEntry, so such models
    // have no text.
    return (this as? ConversationEntry)?.getText()
}

/**
 * Payloads that only signal state (acknowledgements, typing, progress, streaming tokens, routing
 * work results) give null, so no text is shown for them. Unknown payloads get a generic
 * placeholder instead.
 */
@Composable
internal fun ConversationEntry.getText(): SMIStringResource? = when (payload) {
    is EntryPayload.MessagePayload -> getMessageText()
    is EntryPayload.ParticipantChangedPayload -> getParticipantChangedText()
    is EntryPayload.RoutingResultPayload -> getRoutingResultText()
    is EntryPayload.UnknownEntryPayload -> stringResource(R.string.smi_unknown_entry_message).toStringResource
    is EntryPayload.AcknowledgeDeliveryPayload,
    is EntryPayload.AcknowledgeReadPayload,
    is EntryPayload.RoutingWorkResultPayload,
    is EntryPayload.TypingIndicatorPayload,
    is EntryPayload.TypingStartedIndicatorPayload,
    is EntryPayload.TypingStoppedIndicatorPayload,
    is EntryPayload.ProgressIndicatorPayload,
    is EntryPayload.StreamingTokenPayload,
    -> null
}

/**
 * Copies each sender field except the display name, which comes from the entry's
 * senderDisplayName, so the returned participant carries the name as shown on this entry.
 */
internal fun ConversationEntry.getSenderWithDisplayName(): Participant {
    return CoreParticipant(
        this.sender.subject,
        this.sender.isLocal,
        this.sender.app,
        this.sender.roleType,
        this.sender.context,
        this.senderDisplayName,
        this.sender.clientMenu,
    )
}

internal fun ConversationEntry.getDisplayName(): String {
    // An empty or blank senderDisplayName falls back to the role's enum name, e.g. an agent with
    // no name gives "Agent".
    return senderDisplayName.takeIf { it.isNotBlank() } ?: this.sender.roleType.name
}

/**
 * Sorts every payload type for the feed. Signalling payloads are ignored, streaming tokens become
 * composed entries, and participant changes and routing results become automated entries. For
 * messages and unknown payloads, the sender's role decides.
 */
val ConversationEntry.asChatFeedEntry: ChatFeedEntry get() {
    return when (payload) {
        is EntryPayload.TypingIndicatorPayload,
        is EntryPayload.TypingStartedIndicatorPayload,
        is EntryPayload.TypingStoppedIndicatorPayload,
        is EntryPayload.ProgressIndicatorPayload,
        is EntryPayload.AcknowledgeDeliveryPayload,
        is EntryPayload.AcknowledgeReadPayload,
        is EntryPayload.RoutingWorkResultPayload,
        -> InternalChatFeedEntry.IgnoredEntryModel(this)

        is EntryPayload.StreamingTokenPayload -> InternalChatFeedEntry.ComposedEntryModel(this)

        is EntryPayload.ParticipantChangedPayload,
        is EntryPayload.RoutingResultPayload,
        -> InternalChatFeedEntry.AutomatedEntryModel(this)

        is EntryPayload.UnknownEntryPayload,
        is EntryPayload.MessagePayload,
        -> when (sender.roleType) {
            // System messages are shown as automated events rather than as composed messages.
            ParticipantRoleType.System -> InternalChatFeedEntry.AutomatedEntryModel(this)
            // Messages from these roles are kept out of the visible feed as ignored entries.
            ParticipantRoleType.Supervisor,
            ParticipantRoleType.Router,
            ParticipantRoleType.Unknown,
            -> InternalChatFeedEntry.IgnoredEntryModel(this)

            // Roles that take part in the conversation get composed message models.
            ParticipantRoleType.EndUser,
            ParticipantRoleType.Agent,
            ParticipantRoleType.Chatbot,
            -> InternalChatFeedEntry.ComposedEntryModel(this)
        }
    }
}

@Composable
private fun ConversationEntry.getMessageText(): SMIStringResource? {
    // Null when the payload is not a message or the message has no content.
    val text = (payload as? EntryPayload.MessagePayload)?.abstractMessage?.content?.let { messageFormat ->
        when (messageFormat) {
            is StaticContentFormat.AttachmentsFormat,
            is StaticContentFormat.TextFormat,
            is StaticContentFormat.WebViewFormat,
            is ChoicesFormat.DisplayableOptionsFormat,
            is ChoicesFormat.QuickRepliesFormat,
            is ChoicesFormat.CarouselFormat,
            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat,
            is FormFormat.InputsFormat,
            is StaticContentFormat.RichLinkFormat,
            -> {
                // These formats carry their own text, so getRawText supplies it; it can still be
                // null when that text is blank.
                getRawText()
            }
            is FormResponseFormat.InputsFormResponseFormat -> {
                // An inputs form response has no result yet, so only the entry status chooses
                // between the error and the submitting text.
                when (status) {
                    ConversationEntryStatus.Error -> stringResource(R.string.smi_form_message_result_error)
                    else -> stringResource(R.string.smi_form_message_result_submitting)
                }
            }
            is FormResponseFormat.ResultFormResponseFormat -> {
                // Only a records result counts as success; an error result shows the same error
                // text as a failed submission.
                when (val result = messageFormat.result) {
                    is FormResult.FormErrorResult -> stringResource(R.string.smi_form_message_result_error)
                    is FormResult.FormRecordsResult -> stringResource(R.string.smi_form_message_result_success)
                }
            }
        }
    }
    // Wrapping happens once, after the branch; a null text stays null.
    return text?.toStringResource
}

@Composable
private fun ConversationEntry.getParticipantChangedText(): SMIStringResource? {
    // Only the first change is described; further entries in the same payload are not shown, and
    // an empty list gives null.
    val entry = (payload as? EntryPayload.ParticipantChangedPayload)?.entries?.firstOrNull()

    val text = if (entry == null) {
        null
    } else {
        when (entry.operation) {
            // Every operation other than Add is reported as the participant leaving.
            ParticipantChangedOperation.Add ->
                stringResource(
                    R.string.smi_participant_changed_joined,
                    entry.displayName,
                )
            else ->
                stringResource(
                    R.string.smi_participant_changed_left,
                    entry.displayName,
                )
        }
    }
    return text?.toStringResource
}

@Composable
private fun ConversationEntry.getRoutingResultText(): SMIStringResource? {
    val payload = (payload as? EntryPayload.RoutingResultPayload) ?: return null
    // Conference routing never produces feed text.
    if (payload.routingType == RoutingType.Conference) return null
    // Submission errors, routing errors and cancellations show the failure reason when it is
    // non-empty, otherwise a generic failure text.
    return if (listOf(RoutingFailureType.SubmissionError, RoutingFailureType.RoutingError, RoutingFailureType.Cancelled)
        .contains(payload.failureType)
    ) {
        payload.failureReason?.takeIf { it.isNotEmpty() }?.toStringResource ?: stringResource(
            R.string.smi_routing_failure_event_text,
        ).toStringResource
    } else if (listOf(RoutingFailureType.None, RoutingFailureType.Unknown).contains(payload.failureType)) {
        // Worked out before the routing type is checked; null when the wait time is not flagged
        // available or has no seconds.
        val estimatedWaitTimeSeconds = estimatedWaitTimeText(payload.isEwtAvailable == true, payload.estimatedWaitTime?.estimatedWaitTimeInSeconds)
        when (payload.routingType) {
            // A transfer always shows its text with the entry timestamp formatted as a time, plus
            // the wait text when there is one.
            RoutingType.Transfer,
            -> SMIStringResource(stringResource(R.string.smi_transfer_requested_event_text, DateUtils.timestampToTimeFormat(timestamp)), estimatedWaitTimeSeconds)
            // An initial routing gives text only when a wait estimate exists; without one the
            // result is null.
            RoutingType.Initial -> estimatedWaitTimeSeconds?.let { SMIStringResource(stringResource(R.string.smi_routing_initial_agent), estimatedWaitTimeSeconds) }
            else -> null
        }
    } else {
        // Failure types outside both lists give no text.
        null
    }
}

@Composable
private fun estimatedWaitTimeText(ewtAvailable: Boolean, estimatedWaitTimeSeconds: Int?): String? {
    return if (ewtAvailable && estimatedWaitTimeSeconds != null) {
        // The boundary is inclusive: 60 seconds uses the short text, while 61 seconds uses the
        // minutes text built from DateUtils.secondsToMinutes(61).
        if (estimatedWaitTimeSeconds <= 60) {
            stringResource(R.string.smi_routing_wait_resolved_short)
        } else {
            stringResource(
                R.string.smi_routing_wait_resolved_minutes,
                DateUtils.secondsToMinutes(estimatedWaitTimeSeconds.toLong()).toString(),
            )
        }
    } else {
        null
    }
}

fun ConversationEntry.getMessage(): Message? {
    // Delegates to the network layer's getMessage, imported as getNetworkMessage so it does not
    // clash with this function's own name.
    return getNetworkMessage()
}

/**
 * The JvmName gives the getter its own JVM name, so it does not clash with the getText extension
 * function on the same receiver.
 */
internal val ConversationEntry.text: SMIStringResource?
    @Composable @JvmName("textOf") get() = getText()

/**
 * Renamed on the JVM for the same reason, to stay apart from getMessage.
 */
val ConversationEntry.message: Message?
    @JvmName("messageOf") get() = getMessage()

// Streaming token entries carry their content in the token instead of a message.
inline fun <reified T : MessageFormat> ConversationEntry.messageContent(): T? {
    // The reified type makes the cast checkable; content of another format type gives null, and
    // streaming tokens only count when they are message tokens.
    return when (payload) {
        is EntryPayload.MessagePayload -> getNetworkMessage()?.content as? T
        is EntryPayload.StreamingTokenPayload -> (getStreamingToken() as? StreamingToken.MessageStreamingToken)?.token as? T
        else -> null
    }
}

/**
 * Reads only the message's content, without the streaming-token branch that messageContent has.
 */
fun ConversationEntry.getMessageContent(): MessageFormat? {
    return getNetworkMessage()?.content
}

internal fun ConversationEntry.getRawText(): String? {
    // Attachments fall back to the first attachment's name when they have no text; carousels and
    // selections use their first item only. Form responses have no raw text, and any blank result
    // is turned into null.
    return (payload as? EntryPayload.MessagePayload)?.abstractMessage?.content?.let { content ->
        when (content) {
            is FormResponseFormat.InputsFormResponseFormat,
            is FormResponseFormat.ResultFormResponseFormat,
            -> null
            is StaticContentFormat.TextFormat -> content.text
            is StaticContentFormat.AttachmentsFormat -> content.text ?: content.attachments.firstOrNull()?.name
            is ChoicesFormat.DisplayableOptionsFormat -> content.text
            is ChoicesFormat.QuickRepliesFormat -> content.text
            is StaticContentFormat.RichLinkFormat -> content.linkItem.titleItem.title
            is ChoicesFormat.CarouselFormat -> content.items.firstOrNull()?.titleItem?.title
            is StaticContentFormat.WebViewFormat -> content.templatedWebView.title
            is FormFormat.InputsFormat -> content.message.title
            is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> content.selectedOptions.firstOrNull()?.optionValue
        }
    }.takeIf { it.isNullOrBlank().not() }
}
