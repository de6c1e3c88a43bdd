package com.salesforce.android.smi.database.room.dao.content.component.form

import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput

/** The queries of the DatabaseDatePickerInput rows; Room's DatePickerInputDao_Impl runs them. */
abstract class DatePickerInputDao : UpsertBaseDao<DatabaseDatePickerInput>() {
}
