/*
 * Deletes the DatabaseInputValue row whose id equals entity.id, the only value bound; other fields
 * are ignored, so an entity still holding id 0 matches only a row stored with id 0.
 */
package com.salesforce.android.smi.database.room.dao.content.component.form

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue

internal class FormInputValueDeleteAdapter() : EntityDeleteOrUpdateAdapter<DatabaseInputValue>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseInputValue` WHERE `id` = ?"

    protected override fun bind(
        statement: SQLiteStatement,
        entity: DatabaseInputValue,
    ) {
        statement.bindLong(1, entity.id)
    }
}
