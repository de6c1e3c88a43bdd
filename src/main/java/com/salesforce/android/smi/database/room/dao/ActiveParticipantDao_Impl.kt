/*
 * Implements ActiveParticipantDao.read by running a blocking, read-only query over
 * DatabaseActiveParticipant and mapping each row to a DatabaseActiveParticipant. read passes its
 * connection to readActiveParticipants, which supplies the SQL. readActiveParticipantsQuery then
 * prepares the statement, steps through every row and closes the statement.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.RoomDatabase
import androidx.room.util.convertByteToUUID
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant
import java.util.UUID
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
internal class ActiveParticipantDao_Impl(
  __db: RoomDatabase,
) : ActiveParticipantDao() {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Blocks the calling thread until all rows are read. The flags mark the work as read-only and
   * not wrapped in a transaction.
   */
  public override fun read(): List<DatabaseActiveParticipant> = performBlocking(__db, true, false) { _connection ->
    val _result: List<DatabaseActiveParticipant> = readActiveParticipants(_connection)
    _result
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    @JvmStatic
    private fun readActiveParticipants(_connection: SQLiteConnection): List<DatabaseActiveParticipant> {
      val _sql: String =
          "SELECT `conversationId`, `subject`, `entryId` FROM (SELECT * FROM DatabaseActiveParticipant)"
      return readActiveParticipantsQuery(_sql, _connection)
    }

    @JvmStatic
    private fun readActiveParticipantsQuery(_sql: String, _connection: SQLiteConnection):
        List<DatabaseActiveParticipant> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The indexes are fixed rather than looked up, so they must stay in the order of the
        // SELECT column list: conversationId, subject, entryId.
        val _columnIndexOfConversationId: Int = 0
        val _columnIndexOfSubject: Int = 1
        val _columnIndexOfEntryId: Int = 2
        val _result: MutableList<DatabaseActiveParticipant> = mutableListOf()
        while (_stmt.step()) {
          val _item: DatabaseActiveParticipant
          val _tmpConversationId: UUID
          // conversationId is stored as a blob and is turned back into a UUID here.
          _tmpConversationId = convertByteToUUID(_stmt.getBlob(_columnIndexOfConversationId))
          val _tmpSubject: String
          _tmpSubject = _stmt.getText(_columnIndexOfSubject)
          val _tmpEntryId: String
          _tmpEntryId = _stmt.getText(_columnIndexOfEntryId)
          _item = DatabaseActiveParticipant(
            conversationId = _tmpConversationId,
            subject = _tmpSubject,
            entryId = _tmpEntryId
          )
          _result.add(_item)
        }
        // When the source has no rows, the caller gets an empty list, not null.
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
