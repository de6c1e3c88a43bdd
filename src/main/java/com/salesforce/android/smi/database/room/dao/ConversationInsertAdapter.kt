/*
 * Writes one complete conversation row. Nullable fields become SQL NULL, booleans become 1 or 0,
 * and the UUID identifier is stored as a blob. The optional terms-and-conditions object is spread
 * over the last five columns, with its error type stored as text through the pre-chat converter.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.converters.PreChatErrorTypeConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ConversationInsertAdapter : EntityInsertAdapter<DatabaseConversation>() {
  /**
   * OR IGNORE skips the row without error when it breaks a uniqueness constraint, such as an
   * identifier that is already stored, so an insert never overwrites a stored conversation.
   * Placeholder order must match bind indexes 1 to 12.
   */
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `DatabaseConversation` (`identifier`,`developerName`,`createdAt`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`,`lastActivityTimestamp`,`preChatSubmissionTimestamp`,`isTermsAndConditionsEnabled`,`isTermsAndConditionsRequired`,`label`,`isChecked`,`errorType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversation) {
    statement.bindBlob(1, convertUUIDToByte(entity.identifier)
    )
    statement.bindText(2, entity.developerName)
    val _tmpCreatedAt: Long? = entity.createdAt
    if (_tmpCreatedAt == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpCreatedAt)
    }
    val _tmpInboundHighWatermarkEntryId: String? = entity.inboundHighWatermarkEntryId
    if (_tmpInboundHighWatermarkEntryId == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpInboundHighWatermarkEntryId)
    }
    val _tmpOutboundHighWatermarkEntryId: String? = entity.outboundHighWatermarkEntryId
    if (_tmpOutboundHighWatermarkEntryId == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpOutboundHighWatermarkEntryId)
    }
    // lastActivityTimestamp is non-nullable and is always bound as a number.
    statement.bindLong(6, entity.lastActivityTimestamp)
    val _tmpPreChatSubmissionTimestamp: Long? = entity.preChatSubmissionTimestamp
    if (_tmpPreChatSubmissionTimestamp == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpPreChatSubmissionTimestamp)
    }
    // A null terms object makes columns 8 to 12 all NULL, and the paging source reads an all-NULL
    // group back as a null object.
    val _tmpTermsAndConditions: DatabaseTermsAndConditions? = entity.termsAndConditions
    if (_tmpTermsAndConditions != null) {
      statement.bindLong(8, (if (_tmpTermsAndConditions.isTermsAndConditionsEnabled) 1L else 0L).toLong())
      val _tmpIsTermsAndConditionsRequired: Boolean? = _tmpTermsAndConditions.isTermsAndConditionsRequired
      // All three states survive in column 9: true is 1, false is 0, and null stays NULL.
      val _tmp: Int? = _tmpIsTermsAndConditionsRequired?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmp.toLong())
      }
      val _tmpLabel: String? = _tmpTermsAndConditions.label
      if (_tmpLabel == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpLabel)
      }
      statement.bindLong(11, (if (_tmpTermsAndConditions.isChecked) 1L else 0L).toLong())
      // errorType is always written when the object exists, even when label and the required flag
      // are NULL.
      statement.bindText(12, PreChatErrorTypeConverter.statusToString(_tmpTermsAndConditions.errorType))
    } else {
      statement.bindNull(8)
      statement.bindNull(9)
      statement.bindNull(10)
      statement.bindNull(11)
      statement.bindNull(12)
    }
  }
}
