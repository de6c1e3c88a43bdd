/*
 * Renders a form input as a vertical list of outlined option buttons, with a validation message
 * under the list when there is one. A chosen option gets a different border colour, a selected
 * flag for accessibility and, if a painter is given, a check icon. The single-item overload turns
 * its nullable choice into a list of zero or one and hands off to the list overload, so both use
 * the same layout. A tap only reports the option through onItemSelected; the caller holds the
 * selection and must pass the new selection back before the buttons change.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components.inputs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun FormOptionPicker(
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    item: OptionItem.TypedOptionItem.TitleOptionItem?,
    error: Input.ValidationError?,
    checkedIcon: Painter? = MaterialTheme.icons.check,
    onItemSelected: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) {
    // A null item becomes an empty list, so no option is shown as selected.
    FormOptionPicker(
        optionItems = optionItems,
        selectedOptionItems = listOfNotNull(item),
        error = error,
        checkedIcon = checkedIcon,
        onItemSelected = onItemSelected
    )
}

@Composable
internal fun FormOptionPicker(
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    selectedOptionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    error: Input.ValidationError?,
    checkedIcon: Painter? = MaterialTheme.icons.check,
    onItemSelected: (OptionItem.TypedOptionItem.TitleOptionItem) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
        modifier = Modifier.semantics {  }
    ) {
        for (optionItem in optionItems) {
            // Options match on optionId rather than object equality, so a copy with the same id
            // still counts and duplicates in selectedOptionItems change nothing. Example: with
            // selected ids [a] and option ids a, b, only the first button gets the selected border
            // and icon.
            val selected = selectedOptionItems.any { it.optionId == optionItem.optionId }

            Row(modifier = Modifier.fillMaxWidth()) {
                OutlinedButton(
                    onClick = {
                        onItemSelected(optionItem)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SMIDimens.zero)
                        .semantics {
                            // Screen readers get the selection from this semantics flag, which
                            // does not depend on the border colour.
                            this.selected = selected
                        },
                    shape = RoundedCornerShape(SMIDimens.Radius.dp4),
                    border = BorderStroke(SMIDimens.Stroke.dp1, getSelectionColor(selected)),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.branding.form.formOptionButtonBackground
                    ),
                ) {
                    Column(
                        modifier = Modifier.padding(SMIDimens.Padding.dp16),
                    ) {
                        Text(
                            text = optionItem.titleItem.title,
                            color = MaterialTheme.branding.form.formOptionButtonText,
                            textAlign = TextAlign.Start
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // This column fills the space left after the title, and its End and Top
                    // alignment put the check icon in the top trailing corner.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End,
                    ) {
                        // The icon needs both a selection and a painter, so passing null for
                        // checkedIcon hides the check while the border still shows the choice.
                        if (selected && checkedIcon != null) {
                            Icon(
                                painter = checkedIcon,
                                contentDescription = stringResource(
                                    id = R.string.smi_carousel_selected_icon_accessibility
                                ),
                                modifier = Modifier
                                    .width(SMIDimens.Icon.dp24)
                                    .height(SMIDimens.Icon.dp24),
                                tint = MaterialTheme.branding.form.formOptionButtonIcon.tintable(checkedIcon),
                            )
                        }
                    }
                }
            }
        }

        // The error is turned into text with the current context; when the error is null, or
        // mapToString returns null, no message row is added.
        error?.mapToString(LocalContext.current)?.let {
            Text(
                text = it,
                color = MaterialTheme.branding.form.formOptionTextError
            )
        }

    }
}

/**
 * It is a composable because it reads its colours from MaterialTheme.branding, so it can only be
 * called from composable code such as the border setup above.
 */
@Composable
private fun getSelectionColor(selected: Boolean) =
    if (selected) {
        MaterialTheme.branding.form.formOptionButtonBorderSelected
    } else {
        MaterialTheme.branding.form.formOptionButtonBorder
    }
