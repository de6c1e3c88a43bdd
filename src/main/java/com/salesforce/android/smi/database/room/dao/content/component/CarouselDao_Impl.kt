/*
 * Implements the write methods of the carousel DAO on a Room database, where a carousel row holds
 * only its parentEntryId. Each suspend method runs a companion helper through performSuspending on
 * a writable connection inside a transaction. Each helper uses one of the three adapters built in
 * init. Insert skips an existing parentEntryId, and delete and update match rows on it.
 */
package com.salesforce.android.smi.database.room.dao.content.component

import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performSuspending

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
public class CarouselDao_Impl(
  private val __db: RoomDatabase,
) : CarouselDao() {
  /**
   * The table has a single column, so every statement binds only parentEntryId.
   */
  private val __insertAdapterOfDatabaseCarousel: EntityInsertAdapter<DatabaseCarousel>

  private val __deleteAdapterOfDatabaseCarousel: EntityDeleteOrUpdateAdapter<DatabaseCarousel>

  private val __updateAdapterOfDatabaseCarousel: EntityDeleteOrUpdateAdapter<DatabaseCarousel>

  init {
    this.__insertAdapterOfDatabaseCarousel = object : EntityInsertAdapter<DatabaseCarousel>() {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseCarousel` (`parentEntryId`) VALUES (?)"

      public override fun bind(statement: SQLiteStatement, entity: DatabaseCarousel) {
        statement.bindText(1, entity.parentEntryId)
      }
    }
    this.__deleteAdapterOfDatabaseCarousel = object : EntityDeleteOrUpdateAdapter<DatabaseCarousel>() {
      public override fun createQuery(): String =
          "DELETE FROM `DatabaseCarousel` WHERE `parentEntryId` = ?"

      public override fun bind(statement: SQLiteStatement, entity: DatabaseCarousel) {
        statement.bindText(1, entity.parentEntryId)
      }
    }
    this.__updateAdapterOfDatabaseCarousel = object : EntityDeleteOrUpdateAdapter<DatabaseCarousel>() {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseCarousel` SET `parentEntryId` = ? WHERE `parentEntryId` = ?"

      // Both slots take the same parentEntryId, so the update rewrites the key to itself. For
      // example, for p it sets parentEntryId to p where it already is p and reports the number of
      // rows holding p.
      public override fun bind(statement: SQLiteStatement, entity: DatabaseCarousel) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindText(2, entity.parentEntryId)
      }
    }
  }

  public override suspend fun insert(obj: DatabaseCarousel): Long = performSuspending(__db, false, true, 
      { _connection -> insertOnConnection(this, obj, _connection) })

  public override suspend fun delete(obj: DatabaseCarousel): Int = performSuspending(__db, false, true, 
      { _connection -> deleteOnConnection(this, obj, _connection) })

  public override suspend fun update(obj: DatabaseCarousel): Int = performSuspending(__db, false, true, 
      { _connection -> updateOnConnection(this, obj, _connection) })

  /**
   * The whole list is inserted within one transaction, and the ids come back one per element.
   */
  public override suspend fun insert(obj: List<DatabaseCarousel>): List<Long> = performSuspending(__db, false, true, 
      { _connection -> insertAllOnConnection(this, obj, _connection) })

  public companion object {
    // No type converters are needed because the only column is bound as text.
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    @JvmStatic
    private fun insertOnConnection(
      impl: CarouselDao_Impl,
      carousel: DatabaseCarousel,
      connection: SQLiteConnection,
    ): Long = impl.__insertAdapterOfDatabaseCarousel.insertAndReturnId(connection, carousel)

    // handle binds the key and returns how many rows it deleted, which is 0 when no row has that
    // parentEntryId.
    @JvmStatic
    private fun deleteOnConnection(
      impl: CarouselDao_Impl,
      carousel: DatabaseCarousel,
      connection: SQLiteConnection,
    ): Int {
      val _result: Int = impl.__deleteAdapterOfDatabaseCarousel.handle(connection, carousel)
      return _result
    }

    @JvmStatic
    private fun updateOnConnection(
      impl: CarouselDao_Impl,
      carousel: DatabaseCarousel,
      connection: SQLiteConnection,
    ): Int {
      val _result: Int = impl.__updateAdapterOfDatabaseCarousel.handle(connection, carousel)
      return _result
    }

    @JvmStatic
    private fun insertAllOnConnection(
      impl: CarouselDao_Impl,
      carousel: List<DatabaseCarousel>,
      connection: SQLiteConnection,
    ): List<Long> = impl.__insertAdapterOfDatabaseCarousel.insertAndReturnIdsList(connection,
        carousel)
  }
}
