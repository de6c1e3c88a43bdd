package com.salesforce.android.smi.database.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.b_2
import androidx.room.util.e_2
import androidx.room.util.f_2
import com.salesforce.android.smi.database.room.dao.AuthorizationTokenDao
import com.salesforce.android.smi.database.room.dao.AuthorizationTokenDao_Impl
import io.sentry.config.a_2
import kotlin.reflect.KClass
import sqlite.SqliteConnection
import v2.MigrationSpec
import v2.SchemaMigration

@Suppress("ktlint")
internal class AuthorizationDatabase_Impl : AuthorizationDatabase() {
  /**
   * The DAO is created on first use and then reused for the life of this database instance.
   */
  private val _authorizationTokenDao: Lazy<AuthorizationTokenDao> = lazy {
      AuthorizationTokenDao_Impl(this)
    }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(
        version = 1,
    identityHash = "011ff6707b1816ff75f2855ad308d145", legacyIdentityHash = "ebf4a29c7fa16934910b96b8c4b27ad2") {
      public override fun createAllTables(connection: SqliteConnection) {
        // The primary key is the isAuthenticated flag. The table therefore holds at most one
        // authenticated row and one unauthenticated row. lastEventId starts at '0' when no value
        // is given.
        a_2.q("CREATE TABLE IF NOT EXISTS `DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))", connection)
        a_2.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection)
        // The hash written here must equal identityHash above, because that value is what later
        // opens of this file are checked against.
        a_2.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '011ff6707b1816ff75f2855ad308d145')", connection)
      }

      public override fun dropAllTables(connection: SqliteConnection) {
        a_2.q("DROP TABLE IF EXISTS `DatabaseAuthorizationToken`", connection)
      }

      public override fun onCreate(connection: SqliteConnection) {
      }

      public override fun onOpen(connection: SqliteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SqliteConnection) {
        b_2.g(connection)
      }

      public override fun onPostMigrate(connection: SqliteConnection) {
      }

      // The expected column list must mirror the CREATE TABLE statement in createAllTables,
      // including the '0' and false defaults. Any drift makes every open of an existing database
      // fail validation.
      public override fun onValidateSchema(connection: SqliteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDatabaseAuthorizationToken: MutableMap<String, e_2> = mutableMapOf()
        _columnsDatabaseAuthorizationToken.put("jwt", e_2("jwt", 0, "TEXT", 1, null,
            true))
        _columnsDatabaseAuthorizationToken.put("refreshToken", e_2("refreshToken", 0, "TEXT", 1, null,
            true))
        _columnsDatabaseAuthorizationToken.put("lastEventId", e_2("lastEventId", 0, "TEXT", 1, "'0'",
            true))
        _columnsDatabaseAuthorizationToken.put("isAuthenticated", e_2("isAuthenticated", 1, "INTEGER", 1, "false",
            true))
        val _foreignKeysDatabaseAuthorizationToken: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDatabaseAuthorizationToken: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDatabaseAuthorizationToken: TableInfo = TableInfo("DatabaseAuthorizationToken",
            _columnsDatabaseAuthorizationToken, _foreignKeysDatabaseAuthorizationToken, _indicesDatabaseAuthorizationToken)
        val _existingDatabaseAuthorizationToken: TableInfo = f_2.a("DatabaseAuthorizationToken", connection)
        // On a mismatch, the result carries both the expected and the found table description so
        // the difference is visible in the error.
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
   * The table has no shadow tables and no views, so only DatabaseAuthorizationToken is tracked for
   * invalidation.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "DatabaseAuthorizationToken")
  }

  public override fun clearAllTables() {
    performClear(false, "DatabaseAuthorizationToken")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AuthorizationTokenDao::class,
        AuthorizationTokenDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so both this set and the migration list below stay empty at
   * schema version 1.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out MigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out MigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out MigrationSpec>, MigrationSpec>): List<SchemaMigration> {
    val _autoMigrations: MutableList<SchemaMigration> = mutableListOf()
    return _autoMigrations
  }

  public override fun authDao(): AuthorizationTokenDao = _authorizationTokenDao.value
}
