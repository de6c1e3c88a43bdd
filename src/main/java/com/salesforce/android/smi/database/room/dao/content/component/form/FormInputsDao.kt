package com.salesforce.android.smi.database.room.dao.content.component.form

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs

/** The queries of the DatabaseFormInputs rows; Room's FormInputsDao_Impl runs them. */
abstract class FormInputsDao : UpsertBaseDao<DatabaseFormInputs>() {
}
