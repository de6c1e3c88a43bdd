/*
 * Updates only the outbound high watermark entry id of an existing conversation, finding the row
 * by its identifier blob.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.partialEntities.ConversationOutboundHighWatermarkUpdate

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ConversationOutboundHighWatermarkUpdateAdapter :
    EntityDeleteOrUpdateAdapter<ConversationOutboundHighWatermarkUpdate>() {
  /**
   * Parameters 1 and 3 carry the same identifier, so the key is rewritten unchanged. OR ABORT
   * fails the statement on a constraint conflict, and when no row matches, nothing changes.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`outboundHighWatermarkEntryId` = ? WHERE `identifier` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: ConversationOutboundHighWatermarkUpdate) {
    statement.bindBlob(1, convertUUIDToByte(entity.identifier)
    )
    statement.bindText(2, entity.outboundHighWatermarkEntryId)
    statement.bindBlob(3, convertUUIDToByte(entity.identifier)
    )
  }
}
