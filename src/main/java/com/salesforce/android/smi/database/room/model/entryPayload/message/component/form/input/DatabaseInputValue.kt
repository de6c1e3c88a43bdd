package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value

/** An answer to a form input. */
data class DatabaseInputValue(
    val parentEntryId: String,
    val inputValueType: InputValue.InputValueType,
    val inputValueId: String,
    val inputValueLabel: String?,
    val valueType: Value.ValueType?,
    val value: String?,
    val id: Long = 0,
)
