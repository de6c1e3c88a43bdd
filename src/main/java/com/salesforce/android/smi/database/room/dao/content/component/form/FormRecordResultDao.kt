package com.salesforce.android.smi.database.room.dao.content.component.form

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult

/** The queries of the DatabaseRecordResult rows; Room's FormRecordResultDao_Impl runs them. */
abstract class FormRecordResultDao : UpsertBaseDao<DatabaseRecordResult>() {
}
