/*
 * Deletes the conversation row whose identifier blob matches the entity's UUID. Only the key is
 * bound, so the entity's other fields do not affect which row goes, and when nothing matches,
 * nothing is deleted.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.DatabaseConversation

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ConversationDeleteAdapter : EntityDeleteOrUpdateAdapter<DatabaseConversation>() {
  protected override fun createQuery(): String =
      "DELETE FROM `DatabaseConversation` WHERE `identifier` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversation) {
    statement.bindBlob(1, convertUUIDToByte(entity.identifier)
    )
  }
}
