/*
 * Shows the terms-and-conditions field as a lazy list item. The class is itself the item lambda
 * and passes the terms, view mode and error flag on to TermsAndConditionsField.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.internal.screens.prechat.fields.TermsAndConditionsField

internal class TermsAndConditionsItem(
    private val conditions: TermsAndConditions,
    private val viewMode: PreChatViewMode,
    private val displayValidationErrors: Boolean,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // The field is read-only only in SubmissionReceipt mode, and every other view mode leaves
        // it editable.
        TermsAndConditionsField(
            termsAndConditions = conditions,
            readOnly = viewMode == PreChatViewMode.SubmissionReceipt,
            displayValidationError = displayValidationErrors,
        )
    }
}
