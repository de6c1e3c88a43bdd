package com.salesforce.android.smi.database.room.dao.content.component.form

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput

/** The queries of the DatabaseTextInput rows; Room's TextInputDao_Impl runs them. */
abstract class TextInputDao : UpsertBaseDao<DatabaseTextInput>() {
}
