/*
 * Shows synthetic chat feed entries, meaning date breaks and pre-chat receipts, each inside a
 * full-width padded column that responds to clicks. RenderEntryType picks the content for the
 * entry type and hands it to a wrapper lambda. SyntheticEntryContainer supplies that wrapper, and
 * on click entryClickAction decides whether to navigate. Entry types it does not support are only
 * logged, so no wrapper is drawn for them.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination.PreChat.PreChatMode
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.DateBreakEntry
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

import java.util.logging.Level
import java.util.logging.Logger

private val logger = Logger.getLogger("SyntheticEntryContainer")

/**
 * Only pre-chat receipts navigate, opening the pre-chat destination in submission-receipt mode; a
 * click on any other entry does nothing.
 */
internal fun entryClickAction(entry: ChatFeedEntry, onNavigate: (ChatFeedDestination) -> Unit) {
    when (entry) {
        is ChatFeedEntry.PreChatReceiptModel -> onNavigate.invoke(ChatFeedDestination.PreChat(PreChatMode.SubmissionReceipt))
        else -> {}
    }
}

@Composable
internal fun SyntheticEntryContainer(entry: ChatFeedEntry, onNavigate: (ChatFeedDestination) -> Unit) {
    // The column is built only when RenderEntryType calls this lambda, so an unsupported entry
    // leaves no empty padded row in the feed.
    RenderEntryType(entry) { content ->

        val interactionSource = remember { MutableInteractionSource() }
        Column(
            modifier = Modifier
                .clickable(interactionSource = interactionSource, indication = null) { entryClickAction(entry, onNavigate) }
                .fillMaxWidth()
                .padding(vertical = SMIDimens.Padding.dp8),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8)
        ) {
            content.invoke()
        }
    }
}

@Composable
private fun RenderEntryType(
    entry: ChatFeedEntry,
    function: @Composable (@Composable () -> Unit) -> Unit
) {
    // A receipt passes empty content, so its column serves only as a click target.
    when (entry) {
        is ChatFeedEntry.DateBreakModel -> function { DateBreakEntry(entry.timestamp) }
        is ChatFeedEntry.PreChatReceiptModel -> function {/*handled through the OnClick*/}
        else -> logger.log(Level.INFO, "Can not render incompatible entry of type: ${entry.contentType}")
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun SyntheticDateBreakPreview() {
    // The theme wraps no content, so this preview renders empty.
    SMITheme {
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun SyntheticPreChatPreview() {
    SMITheme {
    }
}
