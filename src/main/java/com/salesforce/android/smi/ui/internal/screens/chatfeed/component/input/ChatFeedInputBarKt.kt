/*
 * Builds the chat feed's bottom input bar with Jetpack Compose. ChatFeedInputBar copies any
 * starting attachments into a remembered state list. Inside InputBarContainer it then shows either
 * a start-conversation button, for the two mid-session pre-chat states, or the active bar with
 * attachment, text and send controls. The active bar keeps the typed text and the bottom-sheet
 * flag as its own state. The attachment list belongs to the caller and is changed in place by the
 * text field, the bottom sheet and the send button. The placeholder and the previews reuse these
 * pieces, either disabled or with fixed chat states.
 */
@file:JvmName("ChatFeedInputBarKt")

package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Lays out the add button, text field, send button and bottom sheet in one row aligned to the
 * bottom. ChatFeedInputBar passes a snapshot state list, so the additions and removals made here
 * recompose the field and the send button's enabled state.
 */
@Composable
private fun ActiveChatInputBar(
    isEnabled: Boolean = true,
    isBottomSheetVisible: Boolean,
    isAttachmentEnabled: Boolean,
    onSend: (String, List<Uri>) -> Unit,
    onTypingEvent: () -> Unit,
    attachments: MutableList<Attachment>,
    onSnackBar: (String) -> Unit = {}
) {
    // The isBottomSheetVisible argument only seeds this state on first composition, because
    // remember has no key. The add button sets it to true and the sheet's onDismiss sets it back
    // to false.
    var showBottomSheet by remember { mutableStateOf(isBottomSheetVisible) }

    // The typed text lives only here and survives recomposition. It is reset to empty after every
    // send.
    var text by remember { mutableStateOf(String.EMPTY_STRING) }

    Row(
        modifier = Modifier.padding(vertical = SMIDimens.Padding.dp8),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Bottom
    ) {

        // Add Attachment Button
        if (isAttachmentEnabled) {
            // Shown only when attachments are allowed. In the placeholder it is drawn but
            // disabled.
            IconButton(
                onClick = { showBottomSheet = true },
                modifier = Modifier.padding(vertical = SMIDimens.Padding.dp4),
                enabled = isEnabled
            ) {
                // The circle behind the plus icon switches to the disabled colour whenever input
                // is disabled.
                val iconBackground = if (isEnabled) {
                    MaterialTheme.branding.common.iconBackground
                } else {
                    MaterialTheme.branding.common.iconDisabled
                }
                Icon(
                    painter = MaterialTheme.icons.add,
                    contentDescription = stringResource(R.string.smi_chat_add_button),
                    modifier = Modifier
                        .size(SMIDimens.Icon.dp24)
                        .background(iconBackground, CircleShape)
                        .padding(SMIDimens.Padding.dp4),
                    tint = tintable(MaterialTheme.branding.common.iconForeground, MaterialTheme.icons.add)
                )
            }
        }

        // Text Input Field
        RichInputField(
            modifier = Modifier
                .weight(1f)
                .padding(start = if (isAttachmentEnabled) SMIDimens.zero else SMIDimens.Padding.dp8),
            isEnabled = isEnabled,
            text = text,
            attachments = attachments,
            onValueChange = {
                text = it
                onTypingEvent()
            },
            onIndexRemoved = {
                attachments.removeAt(it)
            }
        )

        // Send Button
        val sendButtonEnabled = isEnabled && (text.isNotEmpty() || attachments.isNotEmpty())
        // Enabled when input is enabled and there is text or at least one attachment. For example,
        // empty text with one attachment enables it, while empty text with no attachments disables
        // it. On click, mapNotNull builds a new list of URIs that skips null entries and null
        // URIs. Clearing the live attachment list afterwards therefore does not empty what onSend
        // already received.
        IconButton(
            onClick = {
                onSend(text, attachments.mapNotNull { attachment -> attachment?.uri }.toList())
                text = String.EMPTY_STRING
                attachments.clear()
            },
            modifier = Modifier.padding(vertical = SMIDimens.Padding.dp4),
            enabled = sendButtonEnabled
        ) {
            // Unlike the add icon, the send icon has no circle background. The chosen colour is
            // used as the tint instead, so the icon itself greys out when sending is not possible.
            val iconBackground = if (sendButtonEnabled) {
                MaterialTheme.branding.common.iconBackground
            } else {
                MaterialTheme.branding.common.iconDisabled
            }
            Icon(
                painter = MaterialTheme.icons.send,
                contentDescription = stringResource(R.string.smi_feed_input_button),
                modifier = Modifier.size(SMIDimens.Icon.dp24),
                tint = tintable(iconBackground, MaterialTheme.icons.send)
            )
        }

        // The menu is told how many attachments already exist. New picks are appended to the
        // shared list, which then shows up in the field and enables sending.
        BottomSheetMenu(
            isOpen = showBottomSheet,
            currentAttachmentsSize = attachments.size,
            onDismiss = { showBottomSheet = false },
            onAttachmentsUpdated = {
                attachments.addAll(it)
            },
            showSnackBar = onSnackBar
        )
    }
}

/**
 * Chooses between the pre-chat button and the active input bar based on the chat state.
 */
@Composable
internal fun ChatFeedInputBar(
    chatState: ChatFeedStateManager.ChatState,
    attachmentButtonEnabled: Boolean,
    onSend: (String, List<Uri>) -> Unit,
    onMidSessionStart: () -> Unit,
    defaultBottomSheetVisibility: Boolean = false,
    sendTypingEvent: () -> Unit,
    showSnackBar: (String) -> Unit = {},
    attachments: List<Attachment> = emptyList(),
) {
    // This local list shadows the attachments parameter. The parameter only seeds it on first
    // composition, so later changes to the argument are not picked up.
    val attachments = remember { mutableStateListOf<Attachment>().apply { addAll(attachments) } }
    val isMidSessionPreChatRequired = (chatState == ChatFeedStateManager.ChatState.MidSessionPreChatRequired)
    val isMidSessionPreChatSubmitted =
        (chatState == ChatFeedStateManager.ChatState.MidSessionPreChatSubmitted)
    // Counts as mid-session in either state, whether pre-chat is still required or already
    // submitted.
    val isMidSession = isMidSessionPreChatRequired || isMidSessionPreChatSubmitted
    // The container uses the chat background only in mid-session. In every other state it uses the
    // navigation background.
    InputBarContainer(
        isEnabled = isMidSession
    ) {
        if (isMidSession) {
            // isMidSessionPreChatSubmitted is passed as the button's isEnabled argument. Once it
            // becomes true, the button latches into its disabled state.
            PreChatRequiredButton(
                isMidSessionPreChatSubmitted,
                onClick = onMidSessionStart
            )
        } else {
            // Used for every chat state other than the two mid-session ones.
            ActiveChatInputBar(
                isBottomSheetVisible = defaultBottomSheetVisibility,
                isAttachmentEnabled = attachmentButtonEnabled,
                onSend = onSend,
                onTypingEvent = sendTypingEvent,
                attachments = attachments,
                onSnackBar = showSnackBar
            )
        }
    }
}

/**
 * Draws the same layout fully disabled, with no-op callbacks and a throwaway plain list. Nothing
 * here can send, type or open the sheet.
 */
@Composable
fun ChatFeedInputBarPlaceholder(
    attachmentButtonEnabled: Boolean
) {
    // isEnabled false selects the navigation background, matching the disabled bar.
    InputBarContainer(isEnabled = false) {
        ActiveChatInputBar(
            isEnabled = false,
            isBottomSheetVisible = false,
            isAttachmentEnabled = attachmentButtonEnabled,
            onSend = { _, _ -> },
            onTypingEvent = {},
            attachments = mutableListOf()
        )
    }
}


/**
 * Preview with a non-mid-session state and the sheet requested open on first composition.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ChatFeedInputBarPreview() {
    SMITheme {
        ChatFeedInputBar(
            chatState = ChatFeedStateManager.ChatState.PreChatSubmitted,
            attachmentButtonEnabled = true,
            onSend = { _, _ -> },
            onMidSessionStart = {},
            defaultBottomSheetVisibility = true,
            sendTypingEvent = {}
        )
    }
}


@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ChatFeedInputBarPreviewNoButton() {
    SMITheme {
        ChatFeedInputBar(
            chatState = ChatFeedStateManager.ChatState.PreChatSubmitted,
            attachmentButtonEnabled = false,
            onSend = { _, _ -> },
            onMidSessionStart = {},
            defaultBottomSheetVisibility = true,
            sendTypingEvent = {}
        )
    }
}

/**
 * Preview of the start-conversation button, which is enabled because pre-chat is required but not
 * yet submitted.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ChatFeedInputBarPreviewMid() {
    SMITheme {
        ChatFeedInputBar(
            chatState = ChatFeedStateManager.ChatState.MidSessionPreChatRequired,
            attachmentButtonEnabled = false,
            onSend = { _, _ -> },
            onMidSessionStart = {},
            defaultBottomSheetVisibility = false,
            sendTypingEvent = {}
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ChatFeedInputBarPlaceholderPreview() {
    SMITheme {
        ChatFeedInputBarPlaceholder(true)
    }
}

/**
 * Full-width row with a minimum height that centres its content. The background is chosen by
 * isEnabled, which defaults to false.
 */
@Composable
fun InputBarContainer(
    isEnabled: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    val chatBackground = if (isEnabled) {
        MaterialTheme.branding.chatFeed.chatBackground
    } else {
        MaterialTheme.branding.common.navigationBackground
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(chatBackground)
            .sizeIn(minHeight = SMIDimens.Size.dp64)
            .semantics {
                // Marks the bar as one accessibility traversal group. Its index of 1 places it
                // after siblings that keep the default index of 0.
                isTraversalGroup = true
                traversalIndex = 1f
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

/**
 * Shows the start-conversation button using branded pre-chat colours.
 */
@Composable
private fun PreChatRequiredButton(
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // This flag is updated during composition and never resets. For example, with isEnabled going
    // false, then true, then false, the button is enabled, then disabled, then still disabled.
    var isSubmitted by remember {
        mutableStateOf(false)
    }
    // Once submitted, the button stays disabled.
    isSubmitted = (isSubmitted || isEnabled)
    Row(modifier = Modifier.padding(SMIDimens.Padding.dp16)) {
        val label = stringResource(R.string.smi_chat_start_conversation)
        // Enabled colours come from the pre-chat branding, while disabled colours fall back to the
        // Material 3 button defaults.
        ActionButton(
            text = label,
            colors = ButtonColors(
                containerColor = MaterialTheme.branding.preChat.prechatButton,
                contentColor = MaterialTheme.branding.preChat.prechatButtonText,
                disabledContainerColor = ButtonDefaults.buttonColors().disabledContainerColor,
                disabledContentColor = ButtonDefaults.buttonColors().disabledContentColor
            ),
            textStyle = MaterialTheme.typography.titleMedium,
            enabled = !isSubmitted,
            onClick = onClick
        )
    }
}
