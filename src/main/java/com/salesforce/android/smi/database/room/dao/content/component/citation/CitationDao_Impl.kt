/*
 * Stores citation rows through Room and loads each citation together with its cited reference, its
 * optional cited details and the inline metadata under those details. Writes use three adapters
 * built once in the constructor. Each write runs inside a transaction. Reads select citation rows
 * and collect their ids as keys of sparse maps. They then rewind the statement, fill those maps
 * with IN queries on the related tables, and step the rows again to build the results. The details
 * loader repeats this two-pass pattern one level down for inline metadata, so every relation is
 * filled before its parent object is built.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.android.datatransport.runtime.d
import com.google.android.datatransport.runtime.e
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitationWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetailsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType
import kotlin.reflect.KClass
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray

/**
 * Implements the abstract DAO on a RoomDatabase. Every public method goes through
 * performSuspending with inTransaction set, and reads are also marked read-only, so a parent query
 * and its relation queries see the same data.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
internal class CitationDao_Impl(
  private val __db: RoomDatabase,
) : CitationDao() {
  /**
   * Inserts a citation. A row that collides on a constraint is skipped instead of raising an
   * error.
   */
  private val __insertAdapterOfDatabaseCitation: EntityInsertAdapter<DatabaseCitation>

  /**
   * Deletes by id alone, so the entity's parentEntryId plays no part in choosing the row.
   */
  private val __deleteAdapterOfDatabaseCitation: EntityDeleteOrUpdateAdapter<DatabaseCitation>

  /**
   * Rewrites parentEntryId for the row whose id matches the entity. The id itself is written back
   * unchanged.
   */
  private val __updateAdapterOfDatabaseCitation: EntityDeleteOrUpdateAdapter<DatabaseCitation>

  init {
    this.__insertAdapterOfDatabaseCitation = object : EntityInsertAdapter<DatabaseCitation>() {
      // nullif turns a bound id of 0 into NULL, so the database can assign the key when id is an
      // integer primary key. With OR IGNORE, a conflicting row is skipped and Room reports -1 as
      // its id.
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseCitation` (`parentEntryId`,`id`) VALUES (?,nullif(?, 0))"

      public override fun bind(statement: SQLiteStatement, entity: DatabaseCitation) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindLong(2, entity.id)
      }
    }
    this.__deleteAdapterOfDatabaseCitation = object : EntityDeleteOrUpdateAdapter<DatabaseCitation>() {
      public override fun createQuery(): String = "DELETE FROM `DatabaseCitation` WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: DatabaseCitation) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfDatabaseCitation = object : EntityDeleteOrUpdateAdapter<DatabaseCitation>() {
      // OR ABORT makes a constraint violation fail the statement and throw out of
      // performSuspending, which ends the surrounding transaction without committing.
      public override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseCitation` SET `parentEntryId` = ?,`id` = ? WHERE `id` = ?"

      public override fun bind(statement: SQLiteStatement, entity: DatabaseCitation) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindLong(2, entity.id)
        // The id is bound twice: position 2 sets it and position 3 selects the row, so an update
        // never moves a citation to a different id.
        statement.bindLong(3, entity.id)
      }
    }
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the insert.
   */
  public override suspend fun insert(obj: DatabaseCitation): Long =
      performSuspending(__db, false, true, { _connection ->
        __insertAdapterOfDatabaseCitation.insertAndReturnId(_connection, obj)
      })

  /**
   * Returns one id per entity, in the order of the input list, with -1 for any entity that was
   * skipped.
   */
  public override suspend fun insert(obj: List<DatabaseCitation>): List<Long> =
      performSuspending(__db, false, true, { _connection ->
        __insertAdapterOfDatabaseCitation.insertAndReturnIdsList(_connection, obj)
      })

  /**
   * Returns the number of rows changed, which is 0 when no citation has this id.
   */
  public override suspend fun update(obj: DatabaseCitation): Int =
      performSuspending(__db, false, true, { _connection ->
        __updateAdapterOfDatabaseCitation.handle(_connection, obj)
      })

  /**
   * Returns the number of rows removed, which is 0 when no citation has this id.
   */
  public override suspend fun delete(obj: DatabaseCitation): Int =
      performSuspending(__db, false, true, { _connection ->
        __deleteAdapterOfDatabaseCitation.handle(_connection, obj)
      })

  public override suspend fun read(id: Long): DatabaseCitationWithRelated? {
    val _sql: String = "SELECT * FROM DatabaseCitation WHERE id = ?"
    // The read-only transaction keeps the citation query and the relation queries below on one
    // consistent view of the data.
    return performSuspending(__db, true, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id)
        val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _collectionCitedReference: LongSparseArray<DatabaseCitedReference?> =
            LongSparseArray<DatabaseCitedReference?>()
        val _collectionCitedDetails: LongSparseArray<DatabaseCitedDetailsWithRelated?> =
            LongSparseArray<DatabaseCitedDetailsWithRelated?>()
        // The first pass only gathers ids. The map values stay null until the fetch helpers fill
        // them.
        while (_stmt.step()) {
          _collectionCitedReference.put(_stmt.getLong(_columnIndexOfId), null)
          _collectionCitedDetails.put(_stmt.getLong(_columnIndexOfId), null)
        }
        // Rewinds the cursor so the rows can be stepped again. The bound id stays in place for the
        // second pass.
        _stmt.reset()
        // Both relations must be loaded before the second pass, because that pass reads them back
        // out of these maps.
        __fetchRelationshipDatabaseCitedReferenceAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedReference(_connection,
            _collectionCitedReference)
        __fetchRelationshipDatabaseCitedDetailsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedDetailsWithRelated(_connection,
            _collectionCitedDetails)
        val _result: DatabaseCitationWithRelated?
        if (_stmt.step()) {
          val _tmpParentEntryId: String = _stmt.getText(_columnIndexOfParentEntryId)
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpCitation: DatabaseCitation = DatabaseCitation(_tmpParentEntryId, _tmpId)
          val _tmpCitedReference: DatabaseCitedReference? =
              _collectionCitedReference.get(_stmt.getLong(_columnIndexOfId))
          // If a citation's DatabaseCitedReference row is missing, the whole read throws
          // IllegalStateException rather than returning a partial object.
          if (_tmpCitedReference == null) {
            error("Relationship item 'citedReference' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'parentId'.")
          }
          // Cited details are optional and stay null when no DatabaseCitedDetails row has this
          // citation's id as parentId.
          val _tmpCitedDetails: DatabaseCitedDetailsWithRelated? =
              _collectionCitedDetails.get(_stmt.getLong(_columnIndexOfId))
          _result = DatabaseCitationWithRelated(_tmpCitation, _tmpCitedReference, _tmpCitedDetails)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun readAll(parentEntryId: String): List<DatabaseCitationWithRelated> {
    // Example: three citations under entry 'e1' with ids 4, 5 and 9 give maps keyed 4, 5 and 9,
    // one IN query per relation, and a list of three results.
    val _sql: String = "SELECT * FROM DatabaseCitation WHERE parentEntryId = ?"
    return performSuspending(__db, true, true, { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, parentEntryId)
        val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _collectionCitedReference: LongSparseArray<DatabaseCitedReference?> =
            LongSparseArray<DatabaseCitedReference?>()
        val _collectionCitedDetails: LongSparseArray<DatabaseCitedDetailsWithRelated?> =
            LongSparseArray<DatabaseCitedDetailsWithRelated?>()
        while (_stmt.step()) {
          _collectionCitedReference.put(_stmt.getLong(_columnIndexOfId), null)
          _collectionCitedDetails.put(_stmt.getLong(_columnIndexOfId), null)
        }
        _stmt.reset()
        __fetchRelationshipDatabaseCitedReferenceAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedReference(_connection,
            _collectionCitedReference)
        __fetchRelationshipDatabaseCitedDetailsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedDetailsWithRelated(_connection,
            _collectionCitedDetails)
        val _result: ArrayList<DatabaseCitationWithRelated> = ArrayList<DatabaseCitationWithRelated>()
        // There is no ORDER BY, so the list follows whatever order SQLite yields. An entry with no
        // citations gives an empty list.
        while (_stmt.step()) {
          val _tmpParentEntryId: String = _stmt.getText(_columnIndexOfParentEntryId)
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpCitation: DatabaseCitation = DatabaseCitation(_tmpParentEntryId, _tmpId)
          val _tmpCitedReference: DatabaseCitedReference? =
              _collectionCitedReference.get(_stmt.getLong(_columnIndexOfId))
          // A single citation without its reference makes the whole list fail, not just that one
          // item.
          if (_tmpCitedReference == null) {
            error("Relationship item 'citedReference' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'parentId'.")
          }
          val _tmpCitedDetails: DatabaseCitedDetailsWithRelated? =
              _collectionCitedDetails.get(_stmt.getLong(_columnIndexOfId))
          _result.add(DatabaseCitationWithRelated(_tmpCitation, _tmpCitedReference, _tmpCitedDetails))
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Matches the stored text exactly and case-sensitively. Any other string throws
   * IllegalArgumentException and aborts the surrounding read.
   */
  private fun __CitedReferenceType_stringToEnum(_value: String): CitedReferenceType {
    return when (_value) {
      "Link" -> CitedReferenceType.Link
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }
  }

  /**
   * Same exact matching as the reference type: only the one known value converts, and anything
   * else throws.
   */
  private fun __CitedDetailsType_stringToEnum(_value: String): CitedDetailsType {
    return when (_value) {
      "InlineMetadata" -> CitedDetailsType.InlineMetadata
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
    }
  }

  /**
   * Replaces each key's value in _map with the reference whose parentId equals that key. Keys with
   * no matching row keep null.
   */
  private fun __fetchRelationshipDatabaseCitedReferenceAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedReference(_connection:
      SQLiteConnection, _map: LongSparseArray<DatabaseCitedReference?>) {
    // With no ids there is no query, which covers a read that matched no citations.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in smaller batches
    if (_map.size() > 999) {
      // false marks this relation as holding one item per key, unlike the list-valued inline
      // metadata fetch, which passes true.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseCitedReferenceAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedReference(_connection,
            _tmpMap)
      }
      return
    }
    val _stmt: SQLiteStatement = e(_map,
        StringBuilder("SELECT `parentId`,`citedReferenceType`,`url`,`recordId`,`label` FROM `DatabaseCitedReference` WHERE `parentId` IN ("),
        ")", "toString(...)", _connection)
    var _argIndex: Int = 1
    val _size: Int = _map.size()
    for (i in 0..<_size) {
      _argIndex = d(_map, i, _stmt, _argIndex, _argIndex, 1)
    }
    try {
      // If the parentId column is not found, the method returns with every value still null. The
      // finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions match the column order written in the SELECT above.
      val _columnIndexOfParentId: Int = 0
      val _columnIndexOfCitedReferenceType: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfRecordId: Int = 3
      val _columnIndexOfLabel: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows outside the requested keys are ignored. If two references share a parentId, the
        // later row overwrites the earlier one.
        if (_map.containsKey(_tmpKey)) {
          val _tmpItem: DatabaseCitedReference?
          val _tmpParentId: Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpCitedReferenceType: CitedReferenceType
          _tmpCitedReferenceType =
              __CitedReferenceType_stringToEnum(_stmt.getText(_columnIndexOfCitedReferenceType))
          val _tmpUrl: String
          // url is read as non-null text. recordId and label below may be NULL, so they are
          // checked before reading.
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpRecordId: String?
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null
          } else {
            _tmpRecordId = _stmt.getText(_columnIndexOfRecordId)
          }
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          _tmpItem = DatabaseCitedReference(_tmpParentId, _tmpCitedReferenceType, _tmpUrl,
              _tmpRecordId, _tmpLabel)
          _map.put(_tmpKey, _tmpItem)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Has the same shape as the reference fetch, but each details row also needs its inline
   * metadata, so this method runs its own two-pass load.
   */
  private fun __fetchRelationshipDatabaseCitedDetailsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedDetailsWithRelated(_connection:
      SQLiteConnection, _map: LongSparseArray<DatabaseCitedDetailsWithRelated?>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in smaller batches
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipDatabaseCitedDetailsAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedDetailsWithRelated(_connection,
            _tmpMap)
      }
      return
    }
    val _stmt: SQLiteStatement = e(_map,
        StringBuilder("SELECT `parentId`,`citedDetailsType` FROM `DatabaseCitedDetails` WHERE `parentId` IN ("),
        ")", "toString(...)", _connection)
    var _argIndex: Int = 1
    val _size: Int = _map.size()
    for (i in 0..<_size) {
      _argIndex = d(_map, i, _stmt, _argIndex, _argIndex, 1)
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfParentId: Int = 0
      val _columnIndexOfCitedDetailsType: Int = 1
      val _collectionInlineMetadata: LongSparseArray<ArrayList<DatabaseCitedInlineMetadata>> =
          LongSparseArray<ArrayList<DatabaseCitedInlineMetadata>>()
      // First pass: each distinct parentId gets an empty list. Details with no metadata therefore
      // end up with an empty list rather than none.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(0)
        if (!_collectionInlineMetadata.containsKey(_tmpKey)) {
          _collectionInlineMetadata.put(_tmpKey, ArrayList<DatabaseCitedInlineMetadata>())
        }
      }
      // Rewinds after collecting keys, because the list map must be filled before any details
      // object is built.
      _stmt.reset()
      __fetchRelationshipDatabaseCitedInlineMetadataAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedInlineMetadata(_connection,
          _collectionInlineMetadata)
      while (_stmt.step()) {
        val _tmpKey_1: Long = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_1)) {
          val _tmpItem: DatabaseCitedDetailsWithRelated?
          val _tmpCited: DatabaseCitedDetails
          val _tmpParentId: Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpCitedDetailsType: CitedDetailsType
          _tmpCitedDetailsType =
              __CitedDetailsType_stringToEnum(_stmt.getText(_columnIndexOfCitedDetailsType))
          _tmpCited = DatabaseCitedDetails(_tmpParentId, _tmpCitedDetailsType)
          val _tmpInlineMetadataCollection: ArrayList<DatabaseCitedInlineMetadata>
          // Column 0 is parentId, the same value as _tmpKey_1. The lookup therefore finds the list
          // the first pass created for that row.
          val _tmpKey_2: Long = _stmt.getLong(0)
          val _tmp: ArrayList<DatabaseCitedInlineMetadata>? =
              _collectionInlineMetadata.get(_tmpKey_2)
          if (_tmp == null) {
            error("Required value was null.")
          } else {
            _tmpInlineMetadataCollection = _tmp
          }
          _tmpItem = DatabaseCitedDetailsWithRelated(_tmpCited, _tmpInlineMetadataCollection)
          _map.put(_tmpKey_1, _tmpItem)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends every metadata row to the list for its parentId. The lists are changed in place, so
   * the caller sees the results through its own map.
   */
  private fun __fetchRelationshipDatabaseCitedInlineMetadataAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedInlineMetadata(_connection:
      SQLiteConnection, _map: LongSparseArray<ArrayList<DatabaseCitedInlineMetadata>>) {
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in smaller batches
    if (_map.size() > 999) {
      // true marks the values as lists, unlike the two single-value fetches above.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipDatabaseCitedInlineMetadataAscomSalesforceAndroidSmiDatabaseRoomModelEntryPayloadMessageComponentCitationDatabaseCitedInlineMetadata(_connection,
            _tmpMap)
      }
      return
    }
    val _stmt: SQLiteStatement = e(_map,
        StringBuilder("SELECT `parentId`,`citedLocationOffset`,`id`,`claimStartOffset`,`claimEndOffset` FROM `DatabaseCitedInlineMetadata` WHERE `parentId` IN ("),
        ")", "toString(...)", _connection)
    var _argIndex: Int = 1
    val _size: Int = _map.size()
    for (i in 0..<_size) {
      _argIndex = d(_map, i, _stmt, _argIndex, _argIndex, 1)
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfParentId: Int = 0
      val _columnIndexOfCitedLocationOffset: Int = 1
      val _columnIndexOfId: Int = 2
      val _columnIndexOfClaimStartOffset: Int = 3
      val _columnIndexOfClaimEndOffset: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // A null list means the row's parentId was not requested, so that row is skipped.
        val _tmpRelation: ArrayList<DatabaseCitedInlineMetadata>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: DatabaseCitedInlineMetadata
          val _tmpParentId: Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpCitedLocationOffset: Int
          // toInt keeps only the low 32 bits, so a stored value outside the Int range wraps
          // instead of failing.
          _tmpCitedLocationOffset = _stmt.getLong(_columnIndexOfCitedLocationOffset).toInt()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpClaim: CitationClaim?
          if (_stmt.isNull(_columnIndexOfClaimStartOffset) &&
              _stmt.isNull(_columnIndexOfClaimEndOffset)) {
            _tmpClaim = null
          } else {
            val _tmpStartOffset: Int
            _tmpStartOffset = _stmt.getLong(_columnIndexOfClaimStartOffset).toInt()
            val _tmpEndOffset: Int
            _tmpEndOffset = _stmt.getLong(_columnIndexOfClaimEndOffset).toInt()
            _tmpClaim = CitationClaim(_tmpStartOffset, _tmpEndOffset)
          }
          _item_1 = DatabaseCitedInlineMetadata(_tmpParentId, _tmpClaim, _tmpCitedLocationOffset,
              _tmpId)
          // Order within each list follows the query's result order, because there is no ORDER BY.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  companion object {
    /**
     * No type converters are needed, because the enum columns are mapped by the string helpers
     * above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Runs the insert directly on the caller's connection and opens no transaction here, so the
     * caller controls the transaction's scope.
     */
    @JvmStatic
    public fun insertCitationAndReturnId_delegate(`$impl`: CitationDao_Impl, obj: DatabaseCitation, _connection: SQLiteConnection): Long =
        `$impl`.__insertAdapterOfDatabaseCitation.insertAndReturnId(_connection, obj)

    /**
     * Runs the update adapter on the caller's connection and returns the changed row count, with
     * no transaction of its own.
     */
    @JvmStatic
    public fun update_delegate(`$impl`: CitationDao_Impl, obj: DatabaseCitation, _connection: SQLiteConnection): Int =
        `$impl`.__updateAdapterOfDatabaseCitation.handle(_connection, obj)

    /**
     * Runs the delete adapter on the caller's connection and returns the removed row count, with
     * no transaction of its own.
     */
    @JvmStatic
    public fun delete_delegate(`$impl`: CitationDao_Impl, obj: DatabaseCitation, _connection: SQLiteConnection): Int =
        `$impl`.__deleteAdapterOfDatabaseCitation.handle(_connection, obj)
  }
}
