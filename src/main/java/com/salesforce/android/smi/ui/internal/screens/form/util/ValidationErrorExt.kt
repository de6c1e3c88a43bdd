package com.salesforce.android.smi.ui.internal.screens.form.util

import android.content.Context
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.R

/** The message that the form shows under an input whose value can't be sent. */
internal fun Input.ValidationError?.mapToString(context: Context): String? = when (this) {
    Input.ValidationError.Required -> context.getString(R.string.smi_form_error_required)
    Input.ValidationError.TooLong -> context.getString(R.string.smi_form_error_too_long)
    null -> null
}
