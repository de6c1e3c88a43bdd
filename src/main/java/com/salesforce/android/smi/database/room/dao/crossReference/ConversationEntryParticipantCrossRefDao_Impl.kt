/*
 * Carries out the DAO's calls as SQLite statements on the RoomDatabase passed in. Three adapters
 * hold the write SQL and bind an entity's entryId and subject to it. The insert, update and delete
 * overrides each pass the entity to one adapter inside a writable transaction. The two reads
 * prepare their SELECT directly, map each row's two text columns into an entity, and close the
 * statement in a finally block, so it is released even when a step or a missing column throws.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class ConversationEntryParticipantCrossRefDao_Impl(
  __db: RoomDatabase,
) : ConversationEntryParticipantCrossRefDao() {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Duplicates are skipped instead of failing: with OR IGNORE a conflicting insert changes
   * nothing, and Room reports -1 as its row id.
   */
  private val __insertAdapterOfDatabaseConversationEntryParticipantCrossRef:
      EntityInsertAdapter<DatabaseConversationEntryParticipantCrossRef> = object :
      EntityInsertAdapter<DatabaseConversationEntryParticipantCrossRef>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DatabaseConversationEntryParticipantCrossRef` (`entryId`,`subject`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
      statement.bindText(1, entity.entryId)
      statement.bindText(2, entity.subject)
    }
  }

  /**
   * Matches on both columns, so a row is removed only when its entryId and subject both equal the
   * entity's; the returned count is the number of rows deleted.
   */
  private val __deleteAdapterOfDatabaseConversationEntryParticipantCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef> = object :
      EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>() {
    override fun createQuery(): String =
        "DELETE FROM `DatabaseConversationEntryParticipantCrossRef` WHERE `entryId` = ? AND `subject` = ?"

    override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
      statement.bindText(1, entity.entryId)
      statement.bindText(2, entity.subject)
    }
  }

  /**
   * The WHERE clause uses the same pair that SET writes, so update returns the number of rows that
   * already hold both values, for example 0 when only entryId matches. OR ABORT rolls back the
   * statement on a constraint conflict.
   */
  private val __updateAdapterOfDatabaseConversationEntryParticipantCrossRef:
      EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef> = object :
      EntityDeleteOrUpdateAdapter<DatabaseConversationEntryParticipantCrossRef>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `DatabaseConversationEntryParticipantCrossRef` SET `entryId` = ?,`subject` = ? WHERE `entryId` = ? AND `subject` = ?"

    // Indices 1 and 2 fill SET and indices 3 and 4 fill WHERE, all from the same entity.
    override fun bind(statement: SQLiteStatement, entity: DatabaseConversationEntryParticipantCrossRef) {
      statement.bindText(1, entity.entryId)
      statement.bindText(2, entity.subject)
      statement.bindText(3, entity.entryId)
      statement.bindText(4, entity.subject)
    }
  }

  /**
   * The arguments false, true request a writable connection inside a transaction, as for every
   * write below.
   */
  override suspend fun insert(obj: DatabaseConversationEntryParticipantCrossRef): Long = performSuspending(this.__db, false, true) { _connection ->
    __insertAdapterOfDatabaseConversationEntryParticipantCrossRef.insertAndReturnId(_connection, obj)
  }

  /**
   * Returns one id per list element in list order, with -1 where the row was ignored.
   */
  override suspend fun insert(obj: List<DatabaseConversationEntryParticipantCrossRef>): List<Long> = performSuspending(this.__db, false, true) { _connection ->
    __insertAdapterOfDatabaseConversationEntryParticipantCrossRef.insertAndReturnIdsList(_connection, obj)
  }

  override suspend fun update(obj: DatabaseConversationEntryParticipantCrossRef): Int = performSuspending(this.__db, false, true) { _connection ->
    __updateAdapterOfDatabaseConversationEntryParticipantCrossRef.handle(_connection, obj)
  }

  override suspend fun delete(obj: DatabaseConversationEntryParticipantCrossRef): Int = performSuspending(this.__db, false, true) { _connection ->
    __deleteAdapterOfDatabaseConversationEntryParticipantCrossRef.handle(_connection, obj)
  }

  /**
   * Uses a read-only connection with no transaction; an empty table gives an empty list.
   */
  override suspend fun read(): List<DatabaseConversationEntryParticipantCrossRef> = performSuspending(this.__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM DatabaseConversationEntryParticipantCrossRef")
    try {
      // Column indices are looked up by name once, before the loop; a result that lacks either
      // column throws.
      val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
      val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
      val _result: MutableList<DatabaseConversationEntryParticipantCrossRef> = ArrayList()
      while (_stmt.step()) {
        val _tmpEntryId: String = _stmt.getText(_columnIndexOfEntryId)
        val _tmpSubject: String = _stmt.getText(_columnIndexOfSubject)
        _result.add(DatabaseConversationEntryParticipantCrossRef(_tmpEntryId, _tmpSubject))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  override suspend fun read(entryId: String): DatabaseConversationEntryParticipantCrossRef = performSuspending(this.__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM DatabaseConversationEntryParticipantCrossRef WHERE entryId = ?")
    try {
      _stmt.bindText(1, entryId)
      val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entryId")
      val _columnIndexOfSubject: Int = getColumnIndexOrThrow(_stmt, "subject")
      // A missing row for entryId is an error here; when several rows match, only the first is
      // read.
      if (!_stmt.step()) {
        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef>.")
      }
      val _tmpEntryId: String = _stmt.getText(_columnIndexOfEntryId)
      val _tmpSubject: String = _stmt.getText(_columnIndexOfSubject)
      DatabaseConversationEntryParticipantCrossRef(_tmpEntryId, _tmpSubject)
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * The list is empty because both columns are read and bound as plain text, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
