/*
 * Renders a terms-and-conditions form field as one accessibility node: an optional markdown label,
 * then a checkbox only when acceptance is required. Because of mergeDescendants, screen readers
 * read the column as one element, and its content description says "accepted" or "not accepted"
 * based on isChecked. The label goes to the host's view components together with a default
 * markdown rendering styled in the prechat text colour. A preview builds test data with unchecked
 * input and stores its validation result so the error state can be seen.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.R as ResourceIds
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormCheckbox
import com.salesforce.android.smi.ui.internal.screens.prechat.util.validate
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun TermsAndConditionsField(
    modifier: Modifier = Modifier,
    termsAndConditions: TermsAndConditions,
    enabled: Boolean = false,
    readOnly: Boolean = false,
) {
    val viewComponents = LocalViewComponents.current

    // Context is read here because the semantics block below is not composable, so stringResource
    // cannot be called inside it.
    val context = LocalContext.current
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .semantics(
                    mergeDescendants = true,
                ) {
                    // The description is rebuilt from isChecked each time the field recomposes, so
                    // it tracks the current checkbox state.
                    contentDescription =
                        if (termsAndConditions.isChecked)
                            context.getString(
                                ResourceIds.string.smi_terms_and_conditions_accepted_accessibility,
                            )
                        else
                            context.getString(
                                ResourceIds.string.smi_terms_and_conditions_not_accepted_accessibility,
                            )
                },
    ) {
        val question = termsAndConditions.label
        // With a null label, nothing is drawn above the checkbox.
        if (question != null) {
            // The question and a default rendering lambda are both handed to
            // viewComponents.MarkdownContent.
            viewComponents.MarkdownContent(question) {
                // Overrides LocalTextStyle so the default markdown inherits bodyMedium in the
                // branded prechat text colour.
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.branding.preChat.prechatText
                    )
                ) {
                    DefaultMarkdownRoot(
                        content = question
                    )
                }
            }
        }

        // Checkbox is shown only when acceptance is required
        if (termsAndConditions.isTermsAndConditionsRequired == true)
            // isTermsAndConditionsRequired is compared with true, so both null and false hide the
            // checkbox. enabled and readOnly default to false.
            FormCheckbox(termsAndConditions, readOnly = readOnly, enabled = enabled)
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun TermsAndConditionsPreview() {
    PreviewTestData.termsAndConditionsField.apply {
        // The string "false" is stored as unchecked input. errorType then holds whatever
        // validate() returns for that input.
        userInput = "false"
        errorType = validate()
    }.let {
        SMITheme {
            TermsAndConditionsField(
                modifier = Modifier,
                termsAndConditions = it
            )
        }
    }
}
