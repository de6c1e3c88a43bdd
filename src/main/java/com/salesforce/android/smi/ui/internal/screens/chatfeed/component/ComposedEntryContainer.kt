/*
 * Renders one composed conversation entry in the chat feed. ComposedEntryContainer announces the
 * entry's text for accessibility and sets up a retry alert for failed outbound entries. It then
 * stacks an animated body above optional sub-content such as quick replies. AnimatedEntryContent
 * uses the streaming state to hide the entry, show an invalid-stream notice, or pass the payload
 * rendering to the private ComposedMessageContainer. That container adds focus, click, long-press,
 * avatar, footer and copy menu, then hands layout to the public ComposedMessageContainer.
 * RenderPayloadType, RenderPayloadTypeSubContent and entryClickAction each branch on the payload
 * and its message format to choose what to draw or do.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.component.ChatFeedAlertDialog
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getDisplayName
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getMessageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getText
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.InboundFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.LocalEntryFocusState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.OutboundFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.StreamingState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.rememberStreamingState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.AttachmentEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.CarouselEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.FormMessageEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.FormResponseEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ListPickerEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.QuickRepliesEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.RichLinkEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.SystemMessageTextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.TextEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.UnknownEntry
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Enter transition expands from the top and fades in over 1000 ms, both starting after a 1000 ms
 * delay, so new content begins appearing one second after the state change and is complete at two
 * seconds.
 */
private val enterAnimation = expandVertically(
    animationSpec = tween(durationMillis = 1000, delayMillis = 1000),
    expandFrom = Alignment.Top,
) + fadeIn(animationSpec = tween(durationMillis = 1000, delayMillis = 1000))

/**
 * Exit transition shrinks toward the top and fades out over 2000 ms with no delay, so when paired
 * with enterAnimation the old content starts leaving at once while the new content waits a second.
 */
private val exitAnimation = shrinkVertically(
    animationSpec = tween(durationMillis = 2000),
    shrinkTowards = Alignment.Top,
) + fadeOut(animationSpec = tween(durationMillis = 2000))

/**
 * Layout for a conversation entry container composable.
 *
 * Layout structure:
 * ```
 * ┌────┬───────────────┐
 * │    │      body     │
 * ├────┴───────────────┤
 * │       footer       │
 * └────────────────────┘
 * ```
 * Outbound entries leave the avatar slot empty.
 */
@Composable
public fun ComposedMessageContainer(
    modifier: Modifier = Modifier,
    isOutboundEntry: Boolean = false,
    avatar: @Composable () -> Unit,
    footer: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // The Column fills the width so the footer below can span the whole entry, not just the body's
    // width.
    Column(modifier = modifier.fillMaxWidth()) {
        // Items sit 8 dp apart and are bottom-aligned, so the avatar lines up with the last line
        // of a tall body.
        Row(
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            verticalAlignment = Alignment.Bottom,
        ) {
            // For outbound entries the avatar lambda is never invoked; a fixed SMIDimens.Icon.dp32
            // spacer takes its slot instead.
            if (isOutboundEntry) {
                Spacer(modifier = Modifier.size(SMIDimens.Icon.dp32))
            } else {
                avatar()
            }
            // Body goes after the avatar slot, so every body is preceded by either the avatar or
            // the spacer plus the 8 dp gap.
            content()
        }
        // Footer sits outside the Row, so it is not pushed right by the avatar slot.
        footer()
    }
}

/**
 * Chooses what to show from the entry's streaming visibility. rememberStreamingState may yield
 * null, which makes the target state null; null falls into the else branch and renders the entry
 * normally with no streaming data.
 */
@Composable
private fun AnimatedEntryContent(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    onRetryHandler: (() -> Unit)?,
    onNavigate: (ChatFeedDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    val streamedEntryModel = entry.rememberStreamingState()
    val visibilityState = streamedEntryModel?.visibility
    // Each change of visibility plays the enter and exit pair; `using null` supplies no
    // SizeTransform, so the height change comes only from the expand and shrink parts.
    AnimatedContent(
        targetState = visibilityState,
        transitionSpec = { enterAnimation togetherWith exitAnimation using null },
    ) { state ->
        when (state) {
            StreamingState.VisibilityState.HIDDEN -> {
                // Hidden entries render nothing
            }
            // An INVALID stream replaces the whole entry with a system notice padded 16 dp
            // horizontally and 8 dp vertically; no avatar, footer or click handling is attached.
            StreamingState.VisibilityState.INVALID -> {
                val invalidText = stringResource(id = R.string.smi_streaming_invalid)
                SystemMessageTextEntry(
                    text = invalidText,
                    padding = SMIDimens.Padding.run {
                        PaddingValues(dp16, dp8, dp16, dp8)
                    },
                )
            }
            else -> {
                // Any other visibility, including null, draws the full container, with
                // RenderPayloadType as its body.
                ComposedMessageContainer(
                    entry = entry,
                    streamedEntryModel = streamedEntryModel,
                    onRetry = onRetryHandler,
                    onNavigate = onNavigate,
                    content = {
                        RenderPayloadType(
                            entry,
                            streamedEntryModel,
                            onSelection,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Adds behaviour around the layout. It builds an accessibility label, click and long-press
 * handling, and a shared-focus hook. It feeds the avatar and footer slots, with the footer and
 * avatar shown only for the last entry of a group by default. The copy menu is placed after the
 * layout.
 */
@Composable
private fun ComposedMessageContainer(
    modifier: Modifier = Modifier,
    entry: InternalChatFeedEntry.ComposedEntryModel,
    streamedEntryModel: StreamingState?,
    onRetry: (() -> Unit)?,
    onNavigate: (ChatFeedDestination) -> Unit,
    showFooter: Boolean = entry.isLastInGroup,
    isOutboundEntry: Boolean = entry.isOutboundEntry,
    content: @Composable () -> Unit,
) {
    // Outbound label embeds the entry's own primary text, or an empty string when it has none;
    // inbound label names the sender via getDisplayName.
    val accessibilityLabel = if (entry.isOutboundEntry) {
        val content =
            entry.getText()?.primaryText ?: ""
        stringResource(R.string.smi_local_message_identifier_accessibility, content)
    } else {
        stringResource(
            R.string.smi_message_received_event_accessibility,
            entry.getDisplayName(),
        )
    }

    val uriHandler = LocalUriHandler.current
    val interactionSource = remember { MutableInteractionSource() }
    var showMenu by remember { mutableStateOf(false) }
    // Text offered by the copy menu; when the entry has no text this is null and the menu draws
    // nothing, so a long press has no visible effect.
    val copyText = (entry as ConversationEntry).getText()?.primaryText
    val focusRequester = remember { FocusRequester() }

    // DisplayableOptionsFormat entries get no click handling at all, so their option tiles receive
    // taps directly; other formats get a combined click with no ripple.
    val clickableModifier = when (entry.getMessageContent()) {
        is ChoicesFormat.DisplayableOptionsFormat -> {
            /**
             * no activity if multiple choice tile is clicked.
             */
            Modifier
        }
        else -> {
            /**
             * Long press opens the message action context menu, a click retries or opens the entry
             */
            Modifier.combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = { showMenu = true },
                onClick = {
                    if (onRetry != null) {
                        // A retry handler, when present, takes priority over navigation; it is
                        // non-null only for failed outbound entries, so other entries go to
                        // entryClickAction.
                        onRetry()
                    } else {
                        entryClickAction(entry, onNavigate, uriHandler)
                    }
                },
            )
        }
    }

    // focusRequester is placed before focusable so that requestFocus targets this entry's
    // focusable node.
    val rootModifier = modifier
        .focusRequester(focusRequester)
        .focusable(enabled = true, interactionSource = null)
    // The label and click handling are chained after the focus modifiers on the same root, so the
    // focused node is also the one announced and clicked.
    val childModifier = Modifier
        .semantics { contentDescription = accessibilityLabel }
        .then(clickableModifier)
    val focusState = LocalEntryFocusState.current
    // True when the shared focus state marks this entryId as the one to focus.
    val focused by focusState.rememberFocusedState(entry.entryId)
    // The effect restarts whenever focused changes; if it turns false within the 2000 ms delay,
    // the coroutine is cancelled and focus is never requested.
    LaunchedEffect(focused) {
        if (focused) {
            delay(2000)
            focusRequester.requestFocus()
            // Marks the shared state as focused only after requestFocus has run.
            focusState.isFocused = true
        }
    }

    // The avatar is visible only for inbound entries that show a footer; the footer's revised flag
    // defaults to false when there is no streaming state.
    ComposedMessageContainer(
        modifier = rootModifier.then(childModifier),
        isOutboundEntry = isOutboundEntry,
        avatar = {
            ParticipantAvatar(
                name = entry.getDisplayName(),
                roleType = entry.sender.roleType,
                isVisible = !isOutboundEntry && showFooter,
            )
        },
        footer = {
            val revised = streamedEntryModel?.wasRevised ?: false
            FooterContainer(
                model = entry,
                showFooter = showFooter,
                isRevised = revised,
            )
        },
        content = content,
    )
    // Composed as a sibling after the container; long press sets showMenu and onDismiss clears it.
    MessageBubbleContextualMenu(
        isOutboundEntry,
        showMenu,
        copyText,
        onDismiss = { showMenu = false },
    )
}

/**
 * Wraps a message in a container meant for ComposedEntries.
 */
@Composable
internal fun ComposedEntryContainer(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    onRetry: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    // Host view used for announcing the entry's text to accessibility services.
    val view = LocalView.current
    val accessibilityText = entry.getText()
    // Keyed on the text value, so the announcement runs when the entry is first composed and again
    // whenever getText returns a different value; a null text announces nothing.
    LaunchedEffect(accessibilityText) {
        accessibilityText?.apply {
            view.announceForAccessibility(primaryText)
        }
    }
    // Alert visibility is local to this entry. Confirm calls onRetry with the entry and then
    // closes the alert; dismiss only closes it.
    val showAlert = remember { mutableStateOf(false) }
    if (showAlert.value) {
        ChatFeedAlertDialog(
            titleId = R.string.smi_alert_title_failed,
            textId = R.string.smi_alert_message_failed,
            onDismiss = { showAlert.value = false },
            onConfirm = {
                onRetry(entry)
                showAlert.value = false
            },
            submitId = R.string.smi_alert_action_retry,
            cancelId = R.string.smi_action_cancel,
        )
    }
    // The handler exists only for an outbound entry whose status is Error and whose error is not
    // ExpectationFailedError; for example, an ExpectationFailedError yields null, so a tap falls
    // through to entryClickAction instead of opening the alert.
    val onRetryHandler = entry
        .takeIf { it.isOutboundEntry && it.status == ConversationEntryStatus.Error }
        ?.takeIf { it.error !is NetworkError.ExpectationFailedError }
        ?.run { remember { { showAlert.value = true } } }

    // Groups the animated entry content with its sub-content
    GroupingEntryContainer(
        model = entry,
        content = {
            AnimatedEntryContent(
                entry = entry,
                onRetryHandler = onRetryHandler,
                onNavigate = onNavigate,
                onSelection = onSelection,
            )
        },
        subContent = {
            RenderPayloadTypeSubContent(entry, onSelection)
        },
    )
}

@Composable
private fun MessageBubbleContextualMenu(
    isOutboundEntry: Boolean,
    showMenu: Boolean,
    text: String?,
    onDismiss: () -> Unit,
) {
    // With no text, nothing is composed here.
    if (text != null) {
        val coroutineScope = rememberCoroutineScope()
        val clipboardManager = LocalClipboardManager.current
        // The anchor Box is pushed to the end for outbound entries and to the start for inbound
        // ones, so the dropdown opens on the same side as the bubble.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (isOutboundEntry) {
                Arrangement.End
            } else {
                Arrangement.Start
            },
        ) {
            Box {
                // Expanded state comes entirely from the caller's showMenu; dismissing outside the
                // menu calls onDismiss.
                DropdownMenu(
                    modifier = Modifier.padding(SMIDimens.zero),
                    expanded = showMenu,
                    onDismissRequest = onDismiss,
                ) {
                    /**
                     * Copy to clipboard
                     */
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = stringResource(R.string.smi_copy_to_clipboard),
                                style = MaterialTheme.typography.labelMedium,
                            )
                        },
                        leadingIcon = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_copy_to_clipboard),
                                contentDescription = "Copy to Clipboard",
                                tint = MaterialTheme.colorScheme.onSurface,
                            )
                        },
                        onClick = {
                            coroutineScope.launch {
                                // The copy runs in the remembered coroutine scope, and the menu is
                                // closed only after setText returns.
                                clipboardManager.setText(
                                    annotatedString = AnnotatedString(text),
                                )
                                onDismiss()
                            }
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun FooterContainer(
    model: InternalChatFeedEntry.ComposedEntryModel,
    showFooter: Boolean,
    isRevised: Boolean,
) {
    // A 4 dp top gap is added only when the footer is shown, so grouped entries without a footer
    // add no extra space.
    val modifier = if (showFooter) {
        Modifier.padding(top = SMIDimens.Padding.dp4)
    } else {
        Modifier
    }
    Box(modifier = modifier) {
        // Outbound footers show delivery status, timestamp and error; the error passes through
        // only when it is a NetworkError, otherwise null.
        if (model.isOutboundEntry) {
            OutboundFooter(
                status = model.status,
                timestamp = model.timestamp,
                entryError = model.error as? NetworkError,
                showFooter = showFooter,
            )
        } else {
            // Inbound footers show sender name, timestamp and a revised marker taken from the
            // streaming state.
            InboundFooter(
                name = model.getDisplayName(),
                timestamp = model.timestamp,
                showInternalMessage = showFooter,
                wasRevised = isRevised,
            )
        }
    }
}

@Composable
private fun RenderPayloadType(
    model: InternalChatFeedEntry.ComposedEntryModel,
    streamedEntryModel: StreamingState?,
    onSelection: (OptionItem) -> Unit,
) {
    // Chooses the body composable from the payload type first and, for message payloads, from the
    // message format.
    when (val payload = model.payload) {
        is EntryPayload.StreamingTokenPayload -> {
            // Token payloads render only when streaming state exists; with a null state the body
            // is empty.
            streamedEntryModel?.let { streamedEntry ->
                TextEntry(
                    isLocal = false,
                    entryId = model.entryId,
                    text = streamedEntry.getStreamedText(),
                    citationContent = null,
                )
            }
        }
        is EntryPayload.MessagePayload -> {
            // Formats not matched below fall to UnknownEntry, marked with the entry's direction.
            when (val messageContent = model.getMessageContent()) {
                is ChoicesFormat.CarouselFormat -> CarouselEntry(Modifier, messageContent, payload.abstractMessage.reply, onSelection = onSelection)
                is StaticContentFormat.TextFormat -> {
                    // Streamed text wins over the message's own text; without a streaming state
                    // the full stored text is shown.
                    val streamedText = streamedEntryModel?.getStreamedText() ?: messageContent.text
                    TextEntry(
                        isLocal = model.isOutboundEntry,
                        entryId = model.entryId,
                        text = streamedText,
                        citationContent = messageContent.citationContent,
                    )
                }
                is StaticContentFormat.RichLinkFormat -> {
                    // The image file is optional and null when the rich link has no image.
                    val title = messageContent.linkItem.titleItem.title
                    val uri = messageContent.linkItem.uri
                    val media = messageContent.image?.file
                    RichLinkEntry(
                        isLeading = !model.isOutboundEntry,
                        entryId = model.entryId,
                        title = title,
                        uri = uri,
                        file = media,
                    )
                }
                is ChoicesFormat.QuickRepliesFormat -> {
                    // Only the quick-reply prompt text is drawn here; the reply options are drawn
                    // by RenderPayloadTypeSubContent beneath the animated body.
                    TextEntry(
                        isLocal = false,
                        entryId = model.entryId,
                        text = messageContent.text,
                        citationContent = null,
                    )
                }
                is FormFormat.InputsFormat -> {
                    // The form is enabled only for inbound entries with no reply yet, the same
                    // condition entryClickAction checks before navigating to the form.
                    FormMessageEntry(
                        entryId = model.entryId,
                        title = messageContent.message.title,
                        isEnabled = !model.isOutboundEntry && payload.abstractMessage.reply == null,
                    )
                }
                is FormResponseFormat.InputsFormResponseFormat,
                is FormResponseFormat.ResultFormResponseFormat,
                -> {
                    // Both form response formats share one renderer, which receives the whole
                    // entry model.
                    FormResponseEntry(entryId = model.entryId, entry = model)
                }
                is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
                    // Only the first selected option's value is shown (a selection holds no title). An
                    // empty selection, or a first option without a value, renders nothing.
                    messageContent.selectedOptions.firstOrNull()?.optionValue?.let {
                        TextEntry(
                            isLocal = model.isOutboundEntry,
                            entryId = model.entryId,
                            text = it,
                            citationContent = null,
                        )
                    }
                }
                is StaticContentFormat.AttachmentsFormat -> {
                    // Attachment list and caption text are handed over together with direction and
                    // entryId.
                    AttachmentEntry(
                        model.isOutboundEntry,
                        model.entryId,
                        messageContent.attachments,
                        messageContent.text,
                    )
                }
                is ChoicesFormat.DisplayableOptionsFormat -> {
                    // Existing reply is passed so the picker can reflect a made choice; this
                    // format gets no container click handling.
                    ListPickerEntry(
                        model.entryId,
                        messageContent.text,
                        messageContent.optionItems,
                        payload.abstractMessage.reply,
                        onSelection = onSelection,
                    )
                }
                else -> UnknownEntry(isLocal = model.isOutboundEntry)
            }
        }
        is EntryPayload.RoutingResultPayload,
        is EntryPayload.RoutingWorkResultPayload,
        -> {
        }
        else -> {
            // Routing result payloads above draw nothing, while every other unmatched payload
            // shows UnknownEntry.
            UnknownEntry(model.isOutboundEntry)
        }
    }
}

@Composable
private fun RenderPayloadTypeSubContent(
    model: InternalChatFeedEntry.ComposedEntryModel,
    onSelection: (OptionItem) -> Unit,
) {
    // Only quick replies have sub-content; every other payload and format returns without drawing
    // anything.
    when (val payload = model.payload) {
        is EntryPayload.MessagePayload -> {
            when (val messageContent = model.getMessageContent()) {
                is ChoicesFormat.QuickRepliesFormat -> {
                    // The existing reply is passed so quick replies can reflect an answer already
                    // given.
                    QuickRepliesEntry(
                        optionItems = messageContent.optionItems,
                        message = payload.abstractMessage.reply,
                        onSelection = onSelection,
                    )
                }
                else -> return
            }
        }

        else -> return
    }
}

/**
 * Handles a click on an entry based on its payload.
 */
private fun entryClickAction(
    entry: InternalChatFeedEntry.ComposedEntryModel,
    onNavigate: ((ChatFeedDestination) -> Unit)?,
    uriHandler: UriHandler?,
) {
    // Runs only for message payloads; forms and attachments navigate, rich links open their URI,
    // and every other format ignores the click.
    when (val payload = entry.payload) {
        is EntryPayload.MessagePayload -> {
            when (val messageContent = entry.getMessageContent()) {
                is FormFormat.InputsFormat -> {
                    // A form opens only for inbound entries still awaiting a reply, matching the
                    // enabled state in RenderPayloadType.
                    if (!entry.isOutboundEntry && payload.abstractMessage.reply == null) {
                        onNavigate?.let { it(ChatFeedDestination.Form(entry.entryId)) }
                    }
                }
                is StaticContentFormat.AttachmentsFormat -> {
                    onNavigate?.let {
                        // The viewer opens on the first attachment's id, or with null when the
                        // attachment list is empty.
                        val selectedId = messageContent.attachments.firstOrNull()?.id
                        it(ChatFeedDestination.AttachmentViewer(selectedId))
                    }
                }
                is StaticContentFormat.RichLinkFormat -> {
                    // The URI is turned into a string for the handler; a null URI or null handler
                    // does nothing.
                    messageContent.linkItem.uri?.let { uri ->
                        uriHandler?.openUri("$uri")
                    }
                }
                else -> {}
            }
        }
        else -> return
    }
}

@Composable
private fun GroupingEntryContainer(
    model: InternalChatFeedEntry.ComposedEntryModel,
    content: @Composable () -> Unit,
    subContent: @Composable () -> Unit,
) {
    // Only the last entry in a group gets 8 dp of bottom space, so entries within a group stack
    // with no gap.
    val modifier = if (model.isLastInGroup) {
        SMIDimens.Padding.dp8
    } else {
        SMIDimens.zero
    }
    Column(modifier = Modifier.padding(bottom = modifier)) {
        // Sub-content sits below the animated body and outside AnimatedContent, so it is not
        // hidden or animated with streaming visibility.
        content()
        subContent()
    }
}

/**
 * Preview of an outbound text entry, marked local.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun ConversationEntryContainerOutboundPreview() = SMITheme {
    ComposedEntryContainer(
        entry = mockSentTextOutput(entryId = "", text = stringResource(R.string.preview_entry_text_content)),
        onRetry = {},
        onSelection = {},
        onNavigate = { /* NO-OP */ },
    )
}

/**
 * Preview for the outbound grouped case, built from a local text entry.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun ConversationEntryContainerOutboundGroupedPreview() = SMITheme {
    ComposedEntryContainer(
        entry = mockSentTextOutput(entryId = "", text = stringResource(R.string.preview_entry_text_content)),
        onRetry = {},
        onSelection = {},
        onNavigate = { /* NO-OP */ },
    )
}

/**
 * Preview of an inbound text entry, marked not local.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun ConversationEntryContainerInboundPreview() = SMITheme {
    ComposedEntryContainer(
        entry = mockReceivedTextInput(entryId = "", text = stringResource(R.string.preview_entry_text_content)),
        onRetry = {},
        onSelection = {},
        onNavigate = { /* NO-OP */ },
    )
}

/**
 * Preview for the inbound grouped case, built from a non-local text entry.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun ConversationEntryContainerInboundGroupedPreview() = SMITheme {
    ComposedEntryContainer(
        entry = mockReceivedTextInput(entryId = "", text = stringResource(R.string.preview_entry_text_content)),
        onRetry = {},
        onSelection = {},
        onNavigate = { /* NO-OP */ },
    )
}

/**
 * Wraps preview test data as a local entry with the given id and text.
 */
private fun mockSentTextOutput(entryId: String, text: String) =
    InternalChatFeedEntry.ComposedEntryModel(PreviewTestData.messageEntry(text = text, isLocal = true).copy(entryId = entryId))

/**
 * Wraps preview test data as a non-local entry with the given id and text.
 */
private fun mockReceivedTextInput(entryId: String, text: String) =
    InternalChatFeedEntry.ComposedEntryModel(PreviewTestData.messageEntry(text = text, isLocal = false).copy(entryId = entryId))
