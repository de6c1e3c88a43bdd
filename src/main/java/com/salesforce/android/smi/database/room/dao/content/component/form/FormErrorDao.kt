package com.salesforce.android.smi.database.room.dao.content.component.form

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError

/** The queries of the DatabaseFormError rows; Room's FormErrorDao_Impl runs them. */
abstract class FormErrorDao : UpsertBaseDao<DatabaseFormError>() {
}
