/*
 * Supplies the concrete Room wiring for AuthorizationDatabase around its single
 * DatabaseAuthorizationToken table. Room calls createOpenDelegate when opening the file:
 * createAllTables builds a new file, onValidateSchema checks an existing one against the expected
 * shape, and onOpen then starts change tracking. The remaining overrides register the table with
 * the invalidation tracker, clear it, and hand out the DAO. No auto-migrations, views or shadow
 * tables are declared, so those collections stay empty.
 */
package com.salesforce.android.smi.database.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import com.salesforce.android.smi.database.room.dao.AuthorizationTokenDao
import com.salesforce.android.smi.database.room.dao.AuthorizationTokenDao_Impl
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL

@Suppress("ktlint")
internal class AuthorizationDatabase_Impl : AuthorizationDatabase() {
  /**
   * Built on the first authDao() call and reused after that, so every caller shares one DAO bound
   * to this database.
   */
  private val _authorizationTokenDao: Lazy<AuthorizationTokenDao> = lazy {
      AuthorizationTokenDao_Impl(this)
    }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The version here matches DATABASE_VERSION in the @Database annotation; Room uses the
    // identity hashes to detect a stored schema that differs from this one.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(
        version = 1,
    identityHash = "011ff6707b1816ff75f2855ad308d145", legacyIdentityHash = "ebf4a29c7fa16934910b96b8c4b27ad2") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // isAuthenticated is the primary key, so the table holds at most one row per value of that
        // flag, and a second token with the same flag collides with the first. When omitted,
        // lastEventId defaults to '0' and isAuthenticated to false.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '011ff6707b1816ff75f2855ad308d145')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `DatabaseAuthorizationToken`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the expected table shape with what TableInfo.read finds in the opened file.
      // Column types, nullability, defaults and primary-key position must all agree, and the
      // foreign-key and index sets must both be empty.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDatabaseAuthorizationToken: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDatabaseAuthorizationToken.put("jwt", TableInfo.Column("jwt", "TEXT", true, 0, null,
            1))
        _columnsDatabaseAuthorizationToken.put("refreshToken", TableInfo.Column("refreshToken", "TEXT", true, 0, null,
            1))
        _columnsDatabaseAuthorizationToken.put("lastEventId", TableInfo.Column("lastEventId", "TEXT", true, 0, "'0'",
            1))
        // The 1 after true marks isAuthenticated as the first primary-key column, matching PRIMARY
        // KEY(`isAuthenticated`) above.
        _columnsDatabaseAuthorizationToken.put("isAuthenticated", TableInfo.Column("isAuthenticated", "INTEGER", true, 1, "false",
            1))
        val _foreignKeysDatabaseAuthorizationToken: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDatabaseAuthorizationToken: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseAuthorizationToken: TableInfo = TableInfo("DatabaseAuthorizationToken",
            _columnsDatabaseAuthorizationToken, _foreignKeysDatabaseAuthorizationToken, _indicesDatabaseAuthorizationToken)
        val _existingDatabaseAuthorizationToken: TableInfo = TableInfo.read(connection, "DatabaseAuthorizationToken")
        // When the shapes differ, the result carries both the expected and the found descriptions,
        // so the failure shows the two side by side.
        if (!_infoDatabaseAuthorizationToken.equals(_existingDatabaseAuthorizationToken)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DatabaseAuthorizationToken(com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken).
              | Expected:
              |""".trimMargin() + _infoDatabaseAuthorizationToken + """
              |
              | Found:
              |""".trimMargin() + _existingDatabaseAuthorizationToken)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Only DatabaseAuthorizationToken is tracked, so observers are notified just for writes to that
   * table.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "DatabaseAuthorizationToken")
  }

  public override fun clearAllTables() {
    // The false says the schema has no foreign keys, so no foreign-key handling is needed while
    // rows are deleted.
    performClear(false, "DatabaseAuthorizationToken")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AuthorizationTokenDao::class,
        AuthorizationTokenDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun authDao(): AuthorizationTokenDao = _authorizationTokenDao.value
}
