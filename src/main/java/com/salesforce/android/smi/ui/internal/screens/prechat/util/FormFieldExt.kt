/*
 * Extension helpers that turn prechat domain values into UI strings, keyboard types and validation
 * results. Content descriptions build on labels: a required PreChatField gets the
 * required-accessibility string, and everything else falls back to mapToLabel. validate runs its
 * checks in a fixed order and returns the first error that matches, and isValid wraps it. The
 * composable helpers need a composition for stringResource, but mapToChecked, mapToKeyboardType
 * and validate can be called anywhere.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.ui.R as ResourceIds
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatViewMode

@Composable
fun PreChatErrorType.mapToString(): String? = when (this) {
    PreChatErrorType.RequiredField -> stringResource(ResourceIds.string.smi_pre_chat_error_field_required)
    PreChatErrorType.EmailFormat -> stringResource(ResourceIds.string.smi_pre_chat_error_valid_email_format)
    PreChatErrorType.NumberFormat -> stringResource(ResourceIds.string.smi_pre_chat_error_valid_number_format)
    PreChatErrorType.PhoneFormat -> stringResource(ResourceIds.string.smi_pre_chat_error_valid_phone_format)
    PreChatErrorType.RequiresTermsAccepted -> stringResource(ResourceIds.string.smi_terms_and_conditions_error)
    else -> null
}

@Composable
internal fun PreChatViewMode.mapToString(): String = when (this) {
    PreChatViewMode.SessionStart,
    PreChatViewMode.ConversationStart -> stringResource(ResourceIds.string.smi_pre_chat_title)
    PreChatViewMode.SubmissionReceipt -> stringResource(ResourceIds.string.smi_pre_chat_submission_review_title)
}

fun FormField.mapToChecked() : Boolean {
    // Only the exact string "true" counts as checked, so "True" or " true" reads as unchecked.
    return userInput == "true"
}

@Composable
fun FormField.mapToContentDescription(): String {
    // A field that is not a PreChatField, or one that is not required, falls through to
    // mapToLabel.
    return ((this as? PreChatField)?.takeIf { it.required })?.let {
        stringResource(ResourceIds.string.smi_pre_chat_required_accessibility, it.labels.display)
    } ?: mapToLabel()
}

fun PreChatField.mapToKeyboardType(): KeyboardType {
    // Types not listed here fall back to KeyboardType.Ascii.
    return when (this.type) {
        PreChatFieldType.Text -> KeyboardType.Text
        PreChatFieldType.Number -> KeyboardType.Number
        PreChatFieldType.Phone -> KeyboardType.Phone
        PreChatFieldType.Email -> KeyboardType.Email
        else -> KeyboardType.Ascii
    }
}

@Composable
fun FormField.mapToLabel(): String {
    return when (this) {
        is PreChatField -> {
            if (this.required) stringResource(ResourceIds.string.smi_pre_chat_required, labels.display)
            else labels.display
        }
        is TermsAndConditions -> stringResource(ResourceIds.string.smi_terms_and_conditions_accept)
        else -> ""
    }
}

/**
 * The field's error for its current input: required terms not accepted, a required field left empty, an input
 * longer than the field takes, or one not in the field's format (email, number, phone).
 */
fun FormField.validate(): PreChatErrorType = when {
    // Terms are checked first so that their input is never judged by the blank or format rules
    // below.
    this is TermsAndConditions -> if (required && !isChecked) PreChatErrorType.RequiresTermsAccepted else PreChatErrorType.None
    // Blank input, including spaces only, stops here. For example, a required Email field with "
    // " gives RequiredField, while an optional one gives None.
    userInput.isBlank() -> if (required) PreChatErrorType.RequiredField else PreChatErrorType.None
    this !is PreChatField -> PreChatErrorType.None
    // A maxLength of 0 or less turns off the limit. Length is counted on the untrimmed input: with
    // maxLength 5, "abcdef" gives MaxLength before any format check.
    maxLength > 0 && userInput.length > maxLength -> PreChatErrorType.MaxLength
    type == PreChatFieldType.Email && !EMAIL.matches(userInput.trim()) -> PreChatErrorType.EmailFormat
    // toBigDecimalOrNull accepts "-2" and "1.5e3" but rejects "12a".
    type == PreChatFieldType.Number && userInput.trim().toBigDecimalOrNull() == null -> PreChatErrorType.NumberFormat
    type == PreChatFieldType.Phone && !PHONE.matches(userInput.trim()) -> PreChatErrorType.PhoneFormat
    else -> PreChatErrorType.None
}

fun FormField.isValid(): Boolean = validate() == PreChatErrorType.None

private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
/**
 * The pattern needs at least five digits, spaces, parentheses or hyphens after an optional plus.
 * "+1 (555)" passes, and "123" fails.
 */
private val PHONE = Regex("\\+?[0-9 ()\\-]{5,}")
