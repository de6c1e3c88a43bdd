package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem

/** An answer with the options picked. */
data class DatabaseInputValueWithRelated(
    val inputValue: DatabaseInputValue,
    val selectedOptions: List<DatabaseOptionItem>,
)
