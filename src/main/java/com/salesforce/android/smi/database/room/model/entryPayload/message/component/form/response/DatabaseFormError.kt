package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError

/** An error of a submitted form. */
data class DatabaseFormError(
    val parentEntryId: String,
    val errorType: FormError.ErrorType,
    val errorMessage: String,
    val errorCode: String?,
)
