/*
 * Renders a submitted form response in the chat feed as a locally sent message bubble, with the
 * entry's primary text and a status icon before it. The entry-level overload pulls the text out of
 * the conversation entry and hands it, along with an icon slot, to the bubble builder. The icon is
 * chosen from the entry's message content and status. Success and error share one sized, tinted
 * icon helper, while the pending state shows a spinner of the same size.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getMessageContent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.text
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun FormResponseEntry(entryId: String, entry: ConversationEntry) {
    // An entry without primary text composes nothing at all, not even its icon.
    entry.text?.primaryText?.let { text ->
        FormResponseEntry(entryId, text) {
            ResultIcon(entry)
        }
    }
}

@Composable
private fun ResultIcon(entry: ConversationEntry) {
    // An error result shows the error icon and a records result shows the form icon. An
    // inputs-only response shows a spinner, and any other content type falls back to the error
    // icon.
    when (val content = entry.getMessageContent()) {
        is FormResponseFormat.ResultFormResponseFormat -> {
            when (content.result) {
                is FormResult.FormErrorResult -> FormError()
                is FormResult.FormRecordsResult -> FormSuccess()
            }
        }
        is FormResponseFormat.InputsFormResponseFormat -> {
            // An inputs-only response has no result yet, so it stays loading for every status
            // except Error.
            when (entry.status) {
                ConversationEntryStatus.Error -> FormError()
                else -> FormLoading()
            }
        }
        else -> {
            FormError()
        }
    }
}

@Composable
private fun FormError() {
    // The default foreground tint is replaced here with the branding error colour.
    FormResponseIcon(MaterialTheme.icons.error, color = MaterialTheme.branding.common.iconError)
}

@Composable
private fun FormSuccess() {
    FormResponseIcon(MaterialTheme.icons.form)
}

// Takes the primary text as a param since the caller has already null-checked it.
@Composable
internal fun FormResponseEntry(entryId: String, text: String, icon: @Composable () -> Unit) {
    // The bubble is marked local, and its text uses the sent-bubble text colour. The icon sits in
    // a full-width box with 12dp of start padding.
    MessageBubble(
        entryId = entryId,
        isLocal = true,
        leadingContent = {
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(start = SMIDimens.Padding.dp12)) {
                icon()
            }
        },
        content = {
            Text(
                text = text,
                color = MaterialTheme.branding.chatFeed.sentBubbleText,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    )
}

@Composable
private fun FormResponseIcon(painter: Painter, color: Color = MaterialTheme.branding.common.iconForeground) {
    // A null contentDescription leaves the icon unannounced. The tint is passed through tintable
    // together with the painter.
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(SMIDimens.Icon.dp24),
        tint = color.tintable(painter)
    )
}

@Composable
internal fun FormLoading() {
    // The spinner uses the same 24dp size as the icons, so switching from loading to a result
    // keeps the layout unchanged.
    CircularProgressIndicator(
        modifier = Modifier.size(SMIDimens.Icon.dp24),
        color = MaterialTheme.branding.chatFeed.sentBubbleText,
        trackColor = MaterialTheme.branding.form.formProgressBarForeground,
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun FormResponseEntryLoadingPreview() {
    // Wrapping in SMITheme supplies the MaterialTheme branding and icon values that the previewed
    // composables read.
    SMITheme {
        FormLoading()
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun FormResponseEntryErrorPreview() {
    SMITheme {
        FormError()
    }
}
