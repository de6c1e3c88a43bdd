/*
 * Backs AuthorizationTokenDao with hand-bound SQLite statements on the DatabaseAuthorizationToken
 * table. The init block builds one insert, one delete and two update adapters, each pairing SQL
 * with a bind step that copies fields into its placeholders. The suspending methods run them
 * through performSuspending: writes are flagged as transactional, reads as read-only. The
 * companion holds the query helpers and static run methods that apply the same adapters to a
 * connection the caller already holds. Booleans are stored as 1 or 0, and rows are matched by
 * isAuthenticated alone.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
internal class AuthorizationTokenDao_Impl(
  __db: RoomDatabase,
) : AuthorizationTokenDao() {
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so an insert that hits a constraint conflict leaves the stored row
   * unchanged instead of failing.
   */
  private val __insertAdapterOfDatabaseAuthorizationToken:
      EntityInsertAdapter<DatabaseAuthorizationToken>

  private val __deleteAdapterOfDatabaseAuthorizationToken:
      EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>

  private val __updateAdapterOfDatabaseAuthorizationToken:
      EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>

  private val __updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken:
      EntityDeleteOrUpdateAdapter<AuthorizationLastEventIdUpdate>

  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseAuthorizationToken = object : EntityInsertAdapter<DatabaseAuthorizationToken>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseAuthorizationToken` (`jwt`,`refreshToken`,`lastEventId`,`isAuthenticated`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseAuthorizationToken) {
        statement.bindText(1, entity.jwt)
        statement.bindText(2, entity.refreshToken)
        statement.bindText(3, entity.lastEventId)
        // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false.
        // readOnConnection reverses this with != 0.
        val _tmp: Int = if (entity.isAuthenticated) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
    // Matches rows on isAuthenticated only, so deleting a token removes every stored row with the
    // same flag, whatever its jwt or refresh token.
    this.__deleteAdapterOfDatabaseAuthorizationToken = object : EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>() {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseAuthorizationToken` WHERE `isAuthenticated` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseAuthorizationToken) {
        val _tmp: Int = if (entity.isAuthenticated) 1 else 0
        statement.bindLong(1, _tmp.toLong())
      }
    }
    this.__updateAdapterOfDatabaseAuthorizationToken = object : EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `jwt` = ?,`refreshToken` = ?,`lastEventId` = ?,`isAuthenticated` = ? WHERE `isAuthenticated` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseAuthorizationToken) {
        statement.bindText(1, entity.jwt)
        statement.bindText(2, entity.refreshToken)
        statement.bindText(3, entity.lastEventId)
        val _tmp: Int = if (entity.isAuthenticated) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        // The same flag is bound twice, once as the new value in SET and once in WHERE. As a
        // result, an update never moves a row between the authenticated and unauthenticated cases.
        val _tmp_1: Int = if (entity.isAuthenticated) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
      }
    }
    // Partial update that writes only lastEventId and leaves jwt and refreshToken as stored. For
    // example, an AuthorizationLastEventIdUpdate with isAuthenticated true rewrites lastEventId on
    // the authenticated row and returns 1, or returns 0 if no such row exists.
    this.__updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken = object : EntityDeleteOrUpdateAdapter<AuthorizationLastEventIdUpdate>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `isAuthenticated` = ?,`lastEventId` = ? WHERE `isAuthenticated` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AuthorizationLastEventIdUpdate) {
        val _tmp: Int = if (entity.isAuthenticated) 1 else 0
        statement.bindLong(1, _tmp.toLong())
        statement.bindText(2, entity.lastEventId)
        val _tmp_1: Int = if (entity.isAuthenticated) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
      }
    }
  }

  public override suspend fun insert(obj: DatabaseAuthorizationToken): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfDatabaseAuthorizationToken.insertAndReturnId(_connection, obj)
    _result
  }

  /**
   * Each write wraps its adapter call in performSuspending with read-only false and transaction
   * true, and returns the count of changed rows reported by handle.
   */
  public override suspend fun delete(obj: DatabaseAuthorizationToken): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfDatabaseAuthorizationToken.handle(_connection, obj)
    _result
  }

  public override suspend fun update(obj: DatabaseAuthorizationToken): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseAuthorizationToken.handle(_connection, obj)
    _result
  }

  public override suspend fun updateLastEventId(update: AuthorizationLastEventIdUpdate): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken.handle(_connection, update)
    _result
  }

  /**
   * Inserts the whole list in one transaction and returns one id per input element, in the same
   * order.
   */
  public override suspend fun insert(obj: List<DatabaseAuthorizationToken>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfDatabaseAuthorizationToken.insertAndReturnIdsList(_connection, obj)
    _result
  }

  /**
   * Reads are marked read-only and not transactional. The result is null when no token has the
   * requested flag.
   */
  public override suspend fun read(isAuthenticated: Boolean): DatabaseAuthorizationToken? = performSuspending(__db, true, false) { _connection ->
    val _result: DatabaseAuthorizationToken? = queryAuthorizationToken(isAuthenticated, _connection)
    _result
  }

  /**
   * Runs a fixed DELETE for isAuthenticated=1 and, unlike delete, reports no row count.
   */
  public override suspend fun deleteUserVerificationToken(): Unit = performSuspending(__db, false, true) { _connection ->
    runDeleteUserVerificationToken(_connection)
  }

  public companion object {
    /**
     * No type converters are needed because every column is either text or an integer flag.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * These static helpers let code that already holds a connection apply the same adapters
     * without opening another one.
     */
    @JvmStatic
    public fun runInsert(`$impl`: AuthorizationTokenDao_Impl, obj: DatabaseAuthorizationToken, _connection: SQLiteConnection): Long =
        `$impl`.__insertAdapterOfDatabaseAuthorizationToken.insertAndReturnId(_connection, obj)

    @JvmStatic
    public fun runUpdate(`$impl`: AuthorizationTokenDao_Impl, obj: DatabaseAuthorizationToken, _connection: SQLiteConnection): Int =
        `$impl`.__updateAdapterOfDatabaseAuthorizationToken.handle(_connection, obj)

    @JvmStatic
    public fun runDelete(`$impl`: AuthorizationTokenDao_Impl, obj: DatabaseAuthorizationToken, _connection: SQLiteConnection): Int =
        `$impl`.__deleteAdapterOfDatabaseAuthorizationToken.handle(_connection, obj)

    @JvmStatic
    private fun queryAuthorizationToken(isAuthenticated: Boolean, _connection: SQLiteConnection):
        DatabaseAuthorizationToken? {
      // LIMIT 1 and a single step mean that if several rows share the flag, only the first row
      // SQLite returns is used.
      val _sql: String = "SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated=? LIMIT 1"
      return readOnConnection(_sql, isAuthenticated, _connection)
    }

    @JvmStatic
    private fun deleteUserVerificationTokenOnConnection(_sql: String, _connection: SQLiteConnection):
        Unit {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step executes the DELETE; there is no result row to read.
        _stmt.step()
        Unit
      } finally {
        // Closed in finally so the statement is released even when step throws.
        _stmt.close()
      }
    }

    @JvmStatic
    private fun runDeleteUserVerificationToken(_connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM DatabaseAuthorizationToken WHERE isAuthenticated=1"
      deleteUserVerificationTokenOnConnection(_sql, _connection)
    }

    @JvmStatic
    private fun readOnConnection(
      _sql: String,
      isAuthenticated: Boolean,
      _connection: SQLiteConnection,
    ): DatabaseAuthorizationToken? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isAuthenticated) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        // Columns are looked up by name because the query uses SELECT *. A missing column throws
        // instead of reading the wrong field.
        val _columnIndexOfJwt: Int = getColumnIndexOrThrow(_stmt, "jwt")
        val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refreshToken")
        val _columnIndexOfLastEventId: Int = getColumnIndexOrThrow(_stmt, "lastEventId")
        val _columnIndexOfIsAuthenticated: Int = getColumnIndexOrThrow(_stmt, "isAuthenticated")
        val _result: DatabaseAuthorizationToken?
        if (_stmt.step()) {
          val _tmpJwt: String
          _tmpJwt = _stmt.getText(_columnIndexOfJwt)
          val _tmpRefreshToken: String
          _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken)
          val _tmpLastEventId: String
          _tmpLastEventId = _stmt.getText(_columnIndexOfLastEventId)
          val _tmpIsAuthenticated: Boolean
          val _tmp_1: Int
          // The stored 1 or 0 is turned back into a Boolean; any nonzero value reads as true.
          _tmp_1 = _stmt.getLong(_columnIndexOfIsAuthenticated).toInt()
          _tmpIsAuthenticated = _tmp_1 != 0
          _result = DatabaseAuthorizationToken(
            jwt = _tmpJwt,
            refreshToken = _tmpRefreshToken,
            lastEventId = _tmpLastEventId,
            isAuthenticated = _tmpIsAuthenticated
          )
        } else {
          // When no row matches, the caller gets null rather than an exception.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
