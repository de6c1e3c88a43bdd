/*
 * Renders a list-picker chat entry as a remote message bubble holding a heading row, then a
 * divider and a button for each titled option. ListPickerEntry keeps only title options and
 * narrows the reply to a choices-response message. ListPickerColumn then reads the previously
 * selected option id from that reply. While no reply exists every button is enabled and uses the
 * normal button colors. Once a reply exists all buttons are disabled, and the disabled colors mark
 * the option whose id matches the first selected option. A tap hands the tapped item to the
 * onSelection callback.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
private fun ListItemText(
    text: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    textColor: Color = LocalTextStyle.current.color
) {
    // The background comes before fillMaxWidth, the minimum size and the padding in the chain, so
    // the color fills the whole padded, full-width touch-sized area.
    Text(
        text = text,
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .minimumInteractiveComponentSize()
            .padding(SMIDimens.Padding.dp12),
        color = textColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
private fun ListPickerColumn(title: String, items: List<OptionItem.TypedOptionItem.TitleOptionItem>, reply: Message.ChoicesResponseMessage?, onOptionSelected: (OptionItem) -> Unit) {
    // Only the first selected option counts. Any other format, a null selection list or a null
    // reply gives null, so no row is highlighted.
    val previouslySelectedId: String? = when (val format = reply?.content) {
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> format.selectedOptions?.firstOrNull()?.optionId
        else -> null
    }

    Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        ListItemText(
            title,
            MaterialTheme.branding.chatFeed.listPickerTitleBackground,
            modifier = Modifier.semantics(mergeDescendants = true) {
                // Merging descendants with heading semantics lets screen readers announce the
                // title as one heading.
                heading()
            },
            textColor = MaterialTheme.branding.chatFeed.receivedBubbleText
        )

        for (item in items) {
            // For example, if the reply selected optionId "1", the item with id "1" gets the
            // selected text color and every other item gets the plain disabled text color.
            val textColor = when (previouslySelectedId == item.optionId) {
                true -> MaterialTheme.branding.common.buttonDisabledSelectedText
                false -> MaterialTheme.branding.common.buttonDisabledText
            }

            // Unselected rows use the same background as enabled buttons, so after a reply only
            // the chosen row changes its background.
            val backgroundColor = when (previouslySelectedId == item.optionId) {
                true -> MaterialTheme.branding.common.buttonDisabledSelectedBackground
                false -> MaterialTheme.branding.common.buttonBackground
            }

            // The container and content colors apply only while the button is enabled. The
            // disabled pair carries the selection highlight computed above.
            val buttonColors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.branding.common.buttonBackground,
                contentColor = MaterialTheme.branding.common.buttonText,
                disabledContainerColor = backgroundColor,
                disabledContentColor = textColor,
            )

            HorizontalDivider(
                thickness = SMIDimens.Stroke.dp1,
                color = MaterialTheme.branding.chatFeed.receivedBubbleBorder
            )

            // Keying remember on the item and the callback keeps the same click lambda across
            // recompositions until either one changes.
            val onClick = remember(item, onOptionSelected) { { onOptionSelected(item) } }
            val paddingValues = PaddingValues(SMIDimens.zero)

            // Buttons are enabled only while reply is null, so any stored choices response locks
            // the whole list.
            TextButton(
                onClick = onClick,
                enabled = (reply == null),
                shape = RoundedCornerShape(SMIDimens.zero),
                colors = buttonColors,
                contentPadding = paddingValues,
            ) {
                // The text paints backgroundColor itself over the button container, so the row
                // shows that color in both the enabled and disabled states.
                ListItemText(item.titleItem.title, backgroundColor)
            }
        }
    }
}

@Composable
fun ListPickerEntry(entryId: String, title: String, optionItems: List<OptionItem.TypedOptionItem>, reply: Message?, onSelection: (OptionItem) -> Unit) {
    MessageBubble(
        isLocal = false,
        entryId = entryId,
        contentPadding = PaddingValues(SMIDimens.zero)
    ) {
        // Options that are not title options are dropped and never shown.
        val items = optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>()
        // A reply that is not a choices-response message becomes null here, so the buttons stay
        // enabled.
        ListPickerColumn(title, items, (reply as? Message.ChoicesResponseMessage), onSelection)
    }
}

@ExcludeFromJacocoGeneratedReport
@Suppress("Unused")
@Composable
private fun ListPickerEntryPreview() {
    // Builds three options with ids "0", "1" and "2" and titles "Option1" to "Option3". The reply
    // is null, so all three render enabled.
    val options = buildList {
        repeat(3) { i ->
            add(
                OptionItem.TypedOptionItem.TitleOptionItem(
                    i.toString(),
                    null,
                    TitleItem.DefaultTitleItem("Option${i + 1}")
                )
            )
        }
    }
    SMITheme {
        ListPickerEntry(
            entryId = "entryId",
            title = "This is my title message",
            optionItems = options,
            reply = null,
            onSelection = {
                // Nothing to do here in the preview
            }
        )
    }
}
