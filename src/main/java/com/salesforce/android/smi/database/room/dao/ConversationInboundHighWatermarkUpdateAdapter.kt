/*
 * Updates only the inbound high watermark entry id of an existing conversation, finding the row by
 * its identifier blob.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ConversationInboundHighWatermarkUpdateAdapter :
    EntityDeleteOrUpdateAdapter<ConversationInboundHighWatermarkUpdate>() {
  /**
   * Identifier is set to its own value, so the key stays put. With OR ABORT, a constraint conflict
   * fails the statement, and when no row matches, nothing changes.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`inboundHighWatermarkEntryId` = ? WHERE `identifier` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: ConversationInboundHighWatermarkUpdate) {
    statement.bindBlob(1, convertUUIDToByte(entity.identifier)
    )
    statement.bindText(2, entity.inboundHighWatermarkEntryId)
    statement.bindBlob(3, convertUUIDToByte(entity.identifier)
    )
  }
}
