/*
 * Shows one form input section as a full-height card, with the section's field on top and a footer
 * below holding a Back button, a progress bar and a forward button. The forward button validates
 * the section first and stores the result as validation state. The field and the container's
 * accessibility description both read that state. Only when validation passes does it call
 * moveSection with Next or Submit. A FocusRequester shared by the container and the button moves
 * focus back to the container after each successful move.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getMessageContent
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.form.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Padding
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun FormMessageSectionContainer(
    modifier: Modifier = Modifier,
    progress: Float,
    moveSection: (section: SectionDirection) -> Unit,
    section: InputSection.SingleInputSection,
) {
    // Keyed on section, so the error goes back to null whenever a different section is passed in,
    // but stays across recompositions of the same section.
    val validationError = remember(section) { mutableStateOf<Input.ValidationError?>(null) }
    val view = LocalView.current
    val context = view.context
    // This is rebuilt on every recomposition from the label and the current error; with no error,
    // an empty string fills the error slot.
    val errorAccessibility = context.getString(
        R.string.smi_form_error_accessibility,
        section.input.label.title,
        validationError.value?.mapToString(view.context) ?: "",
    )
    // A null submitForm counts as false, so the forward button shows Next. Only an explicit true
    // turns it into Submit.
    val incrementalMoveDirection = section.submitForm ?: false
    // Remembered without a key, so the same requester is kept as sections change.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier
            .fillMaxSize()
            .padding(Padding.dp12)
            .background(MaterialTheme.branding.form.formBackground)
            // Announces the section title together with the current validation error
            .semantics {
                contentDescription = errorAccessibility
                // The live region is Assertive, so a change to the description, such as a new
                // validation error, is announced right away.
                liveRegion = LiveRegionMode.Assertive
            }
            .focusRequester(focusRequester),
        verticalArrangement = Arrangement.spacedBy(Padding.dp12),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the input row all the height the footer row does not use.
        Row(
            Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            FormMessageSection(section = section, validationError = validationError.value)
        }

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Padding.dp12),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ActionButton(
                text = stringResource(R.string.smi_form_message_footer_back),
                containerColor = MaterialTheme.branding.form.formBackButton,
                contentColor = MaterialTheme.branding.form.formBackButtonText,
                contentPadding = PaddingValues(Padding.dp4),
                onClick = { moveSection(SectionDirection.Back) }
            )

            // weight(1f) stretches the bar across the width left between the two buttons.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = MaterialTheme.branding.form.formProgressBarForeground,
                trackColor = MaterialTheme.branding.form.formCellIconBackgroundDisabled,
            )

            // onError also gets null after a passing validation, which clears an error shown
            // earlier.
            FormProgressButton(incrementalMoveDirection, section, moveSection, focusRequester,
                onError = {
                    validationError.value = it
                }
            )
        }
    }
}

@Composable
private fun FormProgressButton(
    forwardDirection: Boolean,
    section: InputSection,
    moveSection: (section: SectionDirection) -> Unit,
    focusRequester: FocusRequester,
    onError: (Input.ValidationError?) -> Unit
) {
    // forwardDirection picks the label and both colours together, so Submit and Next never mix
    // styles.
    ActionButton(
        text = stringResource(
            if (forwardDirection) {
                R.string.smi_form_message_footer_submit
            } else {
                R.string.smi_form_message_footer_next
            }
        ),
        containerColor = if (forwardDirection) {
            MaterialTheme.branding.form.formSubmitButton
        } else {
            MaterialTheme.branding.form.formNextButton
        },
        contentColor = if (forwardDirection) {
            MaterialTheme.branding.form.formSubmitButtonText
        } else {
            MaterialTheme.branding.form.formNextButtonText
        },
        contentPadding = PaddingValues(Padding.dp4),
        enabled = true,
        onClick = {
            val validationError = section.validate()
            onError(validationError)
            if (validationError == null) {
                // Reached only when validate() returned null. A failing section stays in place and
                // only shows its error.
                if (forwardDirection) {
                    moveSection(SectionDirection.Submit)
                } else {
                    moveSection(SectionDirection.Next)
                }
                // Runs after moveSection, so focus goes to the container once the move has been
                // requested.
                focusRequester.requestFocus()
            }
        }
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun FormMessageSectionContainerPreview() {
    val messageContent = PreviewTestData.formEntry.getMessageContent()

    // The preview takes the first section of the sample form entry and treats it as a single text
    // input.
    val section = (messageContent as FormFormat.InputsFormat).sections.first() as InputSection.SingleInputSection

    val input = section.input as Input.TextInput

    // Fills the field with 100 lines, "0" through "99", to show how a long value fits in the
    // weighted input row.
    input.value = List(100) { it.toString() }.joinToString("\n")

    SMITheme {
        // With progress .5f, the bar is half filled, and the no-op moveSection makes the buttons
        // only validate.
        FormMessageSectionContainer(progress = .5f, moveSection = {}, section = section)
    }
}
