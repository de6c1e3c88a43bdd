package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToChecked
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToContentDescription
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToLabel
import com.salesforce.android.smi.ui.internal.screens.prechat.util.validate
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * A pre-chat field answered by ticking a box (a checkbox field, or the terms and conditions): the field's input is
 * "true" or "false", checked again on each tick. A read-only box shows the answer and takes no tick.
 */
@Composable
internal fun FormCheckbox(
    field: FormField,
    modifier: Modifier = Modifier,
    hasValidationError: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,
) {
    var checked by remember(field) { mutableStateOf(field.mapToChecked()) }
    val label = field.mapToLabel()
    val description = field.mapToContentDescription()
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = checked,
                onCheckedChange = if (readOnly) null else { isChecked ->
                    checked = isChecked
                    field.userInput = isChecked.toString()
                    field.errorType = field.validate()
                },
                modifier = Modifier.semantics { contentDescription = description },
                enabled = enabled,
            )
            Text(text = label, color = MaterialTheme.branding.preChat.prechatText)
        }
        PreChatValidationError(isValidationError = hasValidationError, validationError = field.errorType, label = label)
    }
}
