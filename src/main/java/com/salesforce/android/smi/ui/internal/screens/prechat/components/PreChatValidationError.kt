/*
 * Renders a pre-chat field's validation message only when an error is flagged. It converts the
 * error type to display text and attaches an accessibility error description that combines the
 * field label with that text.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun PreChatValidationError(
    modifier: Modifier = Modifier,
    isValidationError: Boolean = false,
    validationError: PreChatErrorType,
    label: String,
    errorTextColor: Color = MaterialTheme.branding.preChat.prechatError,
    errorTextSize: TextUnit = MaterialTheme.typography.labelSmall.fontSize,
) {
    // With the flag false nothing is composed, so the error type passed in is ignored.
    if (isValidationError) {
        // The mapped text can be null, and then no Text is shown even when the flag is set.
        validationError.mapToString()?.let {
            val errorDescription = stringResource(
                R.string.smi_pre_chat_error_accessibility,
                label,
                it
            )
            Text(
                text = it,
                modifier = modifier
                    .semantics {
                        // Marks the node as an error, so accessibility services read the combined
                        // label-and-message description rather than only the bare message.
                        error(errorDescription)
                    },
                color = errorTextColor,
                fontSize = errorTextSize,
            )
        }
    }
}
