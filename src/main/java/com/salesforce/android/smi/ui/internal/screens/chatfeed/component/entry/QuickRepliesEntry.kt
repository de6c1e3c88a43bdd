/*
 * Renders quick-reply options as a centered, wrapping row of bordered buttons. QuickRepliesEntry
 * keeps only the title options and passes them to QuickRepliesFlowRow, which draws one
 * QuickReplyButton per option. Each button click calls the caller's onSelection with the option it
 * belongs to. All colors come from MaterialTheme.branding, so these composables must run inside
 * SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * [QuickRepliesEntry] provides the ui for displaying a set of quick reply options.
 */
@Composable
internal fun QuickRepliesEntry(
    optionItems: List<OptionItem.TypedOptionItem>,
    message: Message?,
    onSelection: (OptionItem) -> Unit,
) {
    // The row shows only while message is null. When message becomes non-null, the row fades out.
    // It appears with no enter animation.
    AnimatedVisibility(
        visible = message == null,
        enter = EnterTransition.None,
        exit = fadeOut(),
    ) {
        // Any other TypedOptionItem subtype is dropped without notice. If no title options remain,
        // an empty FlowRow is still laid out, including its vertical padding.
        QuickRepliesFlowRow(
            optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>(),
            onSelection
        )
    }
}

/**
 * Builds ten title options labeled "Option 1" to "Option 10", with first arguments "0" to "9".
 * Because message is null, the row is visible.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun QuickRepliesEntryPreview() {
    // SMITheme supplies the branding colors that QuickReplyButton reads.
    SMITheme {
        QuickRepliesEntry(
            optionItems = List(10) {
                OptionItem.TypedOptionItem.TitleOptionItem(
                    it.toString(),
                    null,
                    TitleItem.DefaultTitleItem("Option ${it + 1}"),
                )
            },
            message = null,
            onSelection = {}
        )
    }
}

@Composable
@OptIn(ExperimentalLayoutApi::class)
internal fun QuickRepliesFlowRow(
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    onSelection: (OptionItem) -> Unit,
) {
    // Items are spaced 8dp apart in both directions and centered horizontally. A short last line
    // after wrapping therefore sits in the middle rather than at the start.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SMIDimens.Padding.dp8),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.CenterVertically),
    ) {
        // The whole option, not just its title text, is passed to onSelection. The caller can then
        // act on any of its fields.
        optionItems.forEach { option ->
            QuickReplyButton(option.titleItem.title) { onSelection(option) }
        }
    }
}

@Composable
private fun QuickReplyButton(
    text: String,
    onClick: () -> Unit,
) {
    // Border and container colors reuse the received-bubble branding, so the buttons match
    // incoming message bubbles. Shape and padding both use 16dp.
    TextButton(
        onClick = onClick,
        border = BorderStroke(SMIDimens.Stroke.dp1, MaterialTheme.branding.chatFeed.receivedBubbleBorder),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
            contentColor = MaterialTheme.branding.common.buttonText,
            disabledContainerColor = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
            disabledContentColor = MaterialTheme.branding.common.buttonDisabledText,
        ),
        shape = RoundedCornerShape(SMIDimens.Radius.dp16),
        contentPadding = PaddingValues(SMIDimens.Padding.dp16),
    ) {
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}
