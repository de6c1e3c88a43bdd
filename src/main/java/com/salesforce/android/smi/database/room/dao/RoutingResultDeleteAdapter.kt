/*
 * Deletes a DatabaseRoutingResult row keyed only on the entity's id, so the entity's other fields
 * have no effect on which row is removed.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult

internal class RoutingResultDeleteAdapter : EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>() {
    public override fun createQuery(): String = "DELETE FROM `DatabaseRoutingResult` WHERE `id` = ?"

    public override fun bind(
        statement: SQLiteStatement,
        entity: DatabaseRoutingResult,
    ) {
        statement.bindText(1, entity.id)
    }
}
