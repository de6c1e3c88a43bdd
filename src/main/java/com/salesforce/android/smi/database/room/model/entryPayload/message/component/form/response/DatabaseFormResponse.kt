package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult

/** The response to a form. */
data class DatabaseFormResponse(
    val parentEntryId: String,
    val resultType: FormResult.FormResultType,
    val formTitle: String?,
)
