/*
 * Renders automated chat-feed entries as Compose UI and handles taps on them.
 * AutomatedEntryContainer announces the entry's text to TalkBack, then passes the entry to
 * RenderEntryType. RenderEntryType picks a body composable from the payload type and hands each
 * body to a wrapper lambda. The container's wrapper places each body in a full-width clickable
 * Row, and each tap calls entryClickAction. entryClickAction opens a URL only for web view message
 * content. The previews build participant-changed payloads from PreviewTestData to show rows for
 * one participant and for several.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getMessageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.text
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ParticipantChangedEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageRoutingResultEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageTextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageWebViewEntry
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

/**
 * Emit the correctly formatted [InternalChatFeedEntry]
 * @param entry: your [InternalChatFeedEntry.AutomatedEntryModel] object
 */
@SuppressLint("ComposableNaming")
@Suppress("LongMethod", "ComplexMethod")
@Composable
internal fun AutomatedEntryContainer(
    entry: InternalChatFeedEntry.AutomatedEntryModel,
) {
    // Announce content when changed for TalkBack feature
    val view = LocalView.current
    // entry.text may be null, and in that case nothing is announced; otherwise only its
    // primaryText is spoken.
    val accessibilityText = entry.text
    // Keyed on the text, so recompositions that keep the same text do not announce it again; a new
    // text cancels the old effect and announces once.
    LaunchedEffect(accessibilityText) {
        accessibilityText?.let {
            view.announceForAccessibility(it.primaryText)
        }
    }

    // This trailing lambda is the wrapper RenderEntryType calls once per body, so a
    // participant-changed payload with three named entries yields three separate clickable rows.
    RenderEntryType(entry) { body ->
        val uriHandler = LocalUriHandler.current
        // Remembered so the clickable keeps one interaction source across recompositions; with
        // indication set to null, a tap shows no ripple.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // Rebuilt only when the entry or the URI handler changes, so clickable receives a stable
        // lambda between recompositions.
        val onClick = remember(entry, uriHandler) {
            {
                // The handler is passed as a plain function so entryClickAction can be called
                // without a composition.
                entryClickAction(entry, uriHandler::openUri)
            }
        }

        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                )
                .fillMaxWidth()
                .padding(vertical = SMIDimens.Padding.dp8),
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            body()
        }
    }
}

/**
 * Chooses what to draw for each payload type and passes it to content, which by default just
 * invokes the body; payload types or formats not matched here draw nothing and never call content.
 */
@Suppress("LongMethod", "TooGenericExceptionCaught", "ComplexMethod")
@Composable
private fun RenderEntryType(
    entry: InternalChatFeedEntry.AutomatedEntryModel,
    content: @Composable (@Composable () -> Unit) -> Unit = {
        it()
    },
) {
    when (val payload = entry.payload) {
        is EntryPayload.MessagePayload -> {
            // Only text and web view formats render; any other message format falls to the empty
            // branch.
            when (val messageContent = entry.getMessageContent()) {
                is StaticContentFormat.TextFormat -> {
                    content {
                        SystemMessageTextEntry(text = messageContent.text)
                    }
                }

                is StaticContentFormat.WebViewFormat -> {
                    content {
                        SystemMessageWebViewEntry(
                            entryId = entry.entryId,
                            title = messageContent.templatedWebView.title,
                            uri = messageContent.templatedWebView.formattedUrl
                        )
                    }
                }

                else -> {}
            }
        }

        is EntryPayload.UnknownEntryPayload -> {
            // An unknown payload still calls content with an empty body, so the container emits an
            // empty padded clickable row for it.
            content {
            }
        }

        is EntryPayload.ParticipantChangedPayload -> {
            // Entries with blank display names are dropped, and if none remain no Column is
            // emitted; in the multi-participant preview, the Router entry with "" is dropped and
            // three rows remain.
            payload.entries.filter { it.displayName.isNotBlank() }
                .takeIf { entries -> entries.isNotEmpty() }
                ?.let { entries ->
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Every participant row uses the timestamp of the enclosing entry, since
                        // each change carries no timestamp of its own here.
                        entries.forEach { participantChange ->
                            content {
                                ParticipantChangedEntry(
                                    timestamp = entry.timestamp,
                                    name = participantChange.displayName,
                                    roleType = participantChange.participant.roleType,
                                    operation = participantChange.operation
                                )
                            }
                        }
                    }
                }
        }

        is EntryPayload.RoutingResultPayload -> {
            // A routing result renders only when the entry has text; with null text nothing is
            // drawn.
            entry.text?.let {
                content {
                    SystemMessageRoutingResultEntry(
                        resource = it,
                        failureType = payload.failureType
                    )
                }
            }
        }

        else -> {}
    }
}

@Preview("Content to display")
@Composable
@ExcludeFromJacocoGeneratedReport
private fun AutomatedEntryContainerParticipantChangedMultiPreview() {
    // All four preview participants are copies of the first test participant that differ only in
    // role and name.
    val participant = PreviewTestData.participants.first()
    val participants = listOf(
        participant.copy(isLocal = false, roleType = ParticipantRoleType.Agent, displayName = "agent name"),
        participant.copy(isLocal = false, roleType = ParticipantRoleType.Agent, displayName = "agent2 name"),
        participant.copy(isLocal = false, roleType = ParticipantRoleType.Router, displayName = ""),
        participant.copy(isLocal = false, roleType = ParticipantRoleType.Unknown, displayName = "foo name"),
    )

    // Only index 1 gets Remove, so the preview shows "agent2 name" removed and the others added.
    val changedEntries = participants.mapIndexed { index, participant ->
        ParticipantChangedEntry(
            participant = participant,
            operation = if (index == 1) {
                ParticipantChangedOperation.Remove
            } else {
                ParticipantChangedOperation.Add
            },
            displayName = participant.displayName,
        )
    }

    val sut = PreviewTestData.payloadEntry(
        isLocal = true,
        payload = EntryPayload.ParticipantChangedPayload("id", changedEntries)
    )

    SMITheme {
        AutomatedEntryContainer(
            entry = InternalChatFeedEntry.AutomatedEntryModel(entry = sut)
        )
    }
}

@Preview("Content to display")
@Composable
@ExcludeFromJacocoGeneratedReport
private fun AutomatedEntryContainerParticipantChangedPreview() {
    // first throws if PreviewTestData has no Agent participant.
    val participant = PreviewTestData.participants.first { it.roleType == ParticipantRoleType.Agent }
    val changedEntries = listOf(
        ParticipantChangedEntry(
            participant = participant,
            operation = ParticipantChangedOperation.Add,
            displayName = "agent name",
        )
    )

    val sut = PreviewTestData.payloadEntry(
        isLocal = true,
        payload = EntryPayload.ParticipantChangedPayload("id", changedEntries)
    )

    SMITheme {
        AutomatedEntryContainer(
            entry = InternalChatFeedEntry.AutomatedEntryModel(entry = sut)
        )
    }
}

/**
 * Only the theme is applied, so this preview draws no entry.
 */
@Preview("Content to display")
@Composable
@ExcludeFromJacocoGeneratedReport
private fun AutomatedEntryContainerPreview() {
    SMITheme {
    }
}

/**
 * Non-message payloads, non-web-view content and a null formattedUrl all leave the tap without
 * effect; only a web view message with a URL calls openUri.
 */
@VisibleForTesting
internal fun entryClickAction(
    entry: InternalChatFeedEntry.AutomatedEntryModel,
    openUri: (String) -> Unit,
) {
    when (entry.payload) {
        is EntryPayload.MessagePayload -> {
            when (val content = entry.getMessageContent()) {
                is StaticContentFormat.WebViewFormat -> {
                    content.templatedWebView.formattedUrl?.let {
                        // The URL is converted to a string because openUri takes a String.
                        openUri(it.toString())
                    }
                }

                else -> {}
            }
        }
        else -> {}
    }
}
