package com.salesforce.android.smi.database.room.dao.content.component.form

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue

/** The queries of the DatabaseInputValue rows; Room's FormInputValueDao_Impl runs them. */
abstract class FormInputValueDao : UpsertBaseDao<DatabaseInputValue>() {
}
