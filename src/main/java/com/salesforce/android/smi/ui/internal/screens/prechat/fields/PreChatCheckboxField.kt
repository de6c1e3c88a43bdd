/*
 * Adapts a pre-chat field to the shared checkbox component, forwarding the modifier and error flag
 * and deriving two boolean arguments from the enabled flag and the field's editability. A preview
 * renders it with sample data inside the app theme.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.fields

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.prechat.components.FormCheckbox
import com.salesforce.android.smi.ui.internal.theme.SMITheme

@Composable
internal fun PreChatCheckboxField(modifier: Modifier = Modifier, preChatField: PreChatField, isEnabled: Boolean = false, hasValidationError: Boolean = false) {
    // Arguments are positional, so their order must match FormCheckbox. The fourth is true
    // whenever the field is not editable: isEnabled=false with isEditable=false still passes true.
    FormCheckbox(
        preChatField,
        modifier,
        hasValidationError,
        isEnabled || !preChatField.isEditable,
        preChatField.isEditable
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun PreChatCheckboxFieldPreview() {
    val termsFormField = PreviewTestData.preChatField
    SMITheme {
        PreChatCheckboxField(
            modifier = Modifier,
            preChatField = termsFormField
        )
    }
}
