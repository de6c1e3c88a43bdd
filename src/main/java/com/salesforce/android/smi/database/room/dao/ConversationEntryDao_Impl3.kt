/*
 * Deletes one conversation entry row matched by entryId. Only the entity's entryId is bound to the
 * single placeholder; its other fields are not read.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntry

@Suppress("ktlint:standard:max-line-length")
class ConversationEntryDao_Impl3 : EntityDeleteOrUpdateAdapter<DatabaseConversationEntry>() {
    override fun createQuery(): String = "DELETE FROM `DatabaseConversationEntry` WHERE `entryId` = ?"

    override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntry) {
        statement.bindText(1, entity.entryId)
    }
}
