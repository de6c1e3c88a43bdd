/*
 * Builds the delete statement for cited-reference rows, matching on parentId alone; handle reports
 * how many rows were removed.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference

class CitedReferenceDeleteAdapter : EntityDeleteOrUpdateAdapter<DatabaseCitedReference>() {

    override fun createQuery(): String = "DELETE FROM `DatabaseCitedReference` WHERE `parentId` = ?"

    override fun bind(statement: SQLiteStatement, entity: DatabaseCitedReference) {
        // The only bound value; every other field of the entity is ignored.
        statement.bindLong(1, entity.parentId)
    }
}
