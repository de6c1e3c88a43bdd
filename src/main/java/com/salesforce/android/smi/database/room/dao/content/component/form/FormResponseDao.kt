package com.salesforce.android.smi.database.room.dao.content.component.form

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse

/** The queries of the DatabaseFormResponse rows; Room's FormResponseDao_Impl runs them. */
abstract class FormResponseDao : UpsertBaseDao<DatabaseFormResponse>() {
}
