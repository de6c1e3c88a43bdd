/*
 * Builds the delete statement for date-picker inputs, matching a row on its composite key of id
 * and parentSectionId; handle yields the number of rows removed.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput

class DatePickerInputDeleteAdapter : EntityDeleteOrUpdateAdapter<DatabaseDatePickerInput>() {

    override fun createQuery(): String = "DELETE FROM `DatabaseDatePickerInput` WHERE `id` = ? AND `parentSectionId` = ?"

    override fun bind(statement: SQLiteStatement, entity: DatabaseDatePickerInput) {
        // Bind order must follow the WHERE clause: id at 1, then parentSectionId at 2.
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.parentSectionId)
    }
}
