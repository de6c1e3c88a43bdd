/*
 * Deletes DatabaseFormError rows whose parentEntryId equals the entity's, binding only that value;
 * other fields are ignored, and handle returns the count of rows removed.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError

internal class FormErrorDeleteAdapter() : EntityDeleteOrUpdateAdapter<DatabaseFormError>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseFormError` WHERE `parentEntryId` = ?"

    protected override fun bind(
        statement: SQLiteStatement,
        entity: DatabaseFormError,
    ) {
        statement.bindText(1, entity.parentEntryId)
    }
}
