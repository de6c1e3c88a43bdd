/*
 * Stores and reads one push-notification device token as a row in the `DatabaseNotificationToken`
 * table of a Room database, where every query without an entity argument targets the row with id
 * 1. The constructor builds three statement adapters, one each for insert, delete and update. The
 * suspend methods run them, or their own SQL, through performSuspending. Write methods pass the
 * flags for a writable transaction, and read passes the flags for a read-only call without one.
 * The registration status is kept as its enum name in a text column, converted by the two private
 * helpers at the end.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken
import com.salesforce.android.smi.network.`data`.model.DeviceRegistrationStatus
import kotlin.reflect.KClass

@Suppress("ktlint", "ktlint")
public class NotificationTokenDao_Impl public constructor(
  __db: RoomDatabase,
) : NotificationTokenDao() {
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so inserting a token whose id already has a row leaves the stored row
   * unchanged instead of failing or replacing it.
   */
  private val __insertAdapterOfDatabaseNotificationToken: EntityInsertAdapter<DatabaseNotificationToken>

  private val __deleteAdapterOfDatabaseNotificationToken: EntityDeleteOrUpdateAdapter<DatabaseNotificationToken>

  private val __updateAdapterOfDatabaseNotificationToken: EntityDeleteOrUpdateAdapter<DatabaseNotificationToken>
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseNotificationToken = object : EntityInsertAdapter<DatabaseNotificationToken>() {
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DatabaseNotificationToken` (`deviceId`,`deviceToken`,`appVersion`,`status`,`capabilitiesVersion`,`id`) VALUES (?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: DatabaseNotificationToken) {
        statement.bindText(1, entity.deviceId)
        statement.bindText(2, entity.deviceToken)
        val _tmpAppVersion: String? = entity.appVersion
        // A null appVersion is bound as SQL NULL, and read maps it back to null through its isNull
        // check.
        if (_tmpAppVersion == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAppVersion)
        }
        // Status is written as the enum name text, the same form read parses back with the
        // string-to-enum helper.
        statement.bindText(4, __DeviceRegistrationStatus_enumToString(entity.status))
        statement.bindText(5, entity.capabilitiesVersion)
        statement.bindLong(6, entity.id)
      }
    }
    this.__deleteAdapterOfDatabaseNotificationToken = object : EntityDeleteOrUpdateAdapter<DatabaseNotificationToken>() {
      override fun createQuery(): String = "DELETE FROM `DatabaseNotificationToken` WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: DatabaseNotificationToken) {
        statement.bindLong(1, entity.id)
      }
    }
    // The SET list rewrites every column, including id, while the WHERE clause matches the old id,
    // so the row is found and kept under the same key.
    this.__updateAdapterOfDatabaseNotificationToken = object : EntityDeleteOrUpdateAdapter<DatabaseNotificationToken>() {
      override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseNotificationToken` SET `deviceId` = ?,`deviceToken` = ?,`appVersion` = ?,`status` = ?,`capabilitiesVersion` = ?,`id` = ? WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: DatabaseNotificationToken) {
        statement.bindText(1, entity.deviceId)
        statement.bindText(2, entity.deviceToken)
        val _tmpAppVersion: String? = entity.appVersion
        if (_tmpAppVersion == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpAppVersion)
        }
        statement.bindText(4, __DeviceRegistrationStatus_enumToString(entity.status))
        statement.bindText(5, entity.capabilitiesVersion)
        statement.bindLong(6, entity.id)
        // Parameter 7 feeds the WHERE clause, and parameter 6 writes the same value back into id.
        statement.bindLong(7, entity.id)
      }
    }
  }

  /**
   * Returns the row id that the insert adapter reports for this entity.
   */
  public override suspend fun insert(obj: DatabaseNotificationToken): Long = performSuspending(__db, false, true, { _connection ->
    __insertAdapterOfDatabaseNotificationToken.insertAndReturnId(_connection, obj)
  })

  /**
   * The result is the count of rows the update changed, which is 0 when no row has this entity's
   * id.
   */
  public override suspend fun update(obj: DatabaseNotificationToken): Int = performSuspending(__db, false, true, { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseNotificationToken.handle(_connection, obj)
    _result
  })

  public override suspend fun delete(obj: DatabaseNotificationToken): Int = performSuspending(__db, false, true, { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfDatabaseNotificationToken.handle(_connection, obj)
    _result
  })

  /**
   * Reads only the row with id 1 and returns null when that row is missing. Each lookup of a
   * column index throws if that column is absent from the result.
   */
  public override suspend fun read(): DatabaseNotificationToken? = performSuspending(__db, true, false, { _connection ->
    val _sql: String = "SELECT * FROM DatabaseNotificationToken WHERE id=1 LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "deviceId")
      val _columnIndexOfDeviceToken: Int = getColumnIndexOrThrow(_stmt, "deviceToken")
      val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "appVersion")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfCapabilitiesVersion: Int = getColumnIndexOrThrow(_stmt, "capabilitiesVersion")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _result: DatabaseNotificationToken?
      if (_stmt.step()) {
        val _tmpDeviceId: String
        _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId)
        val _tmpDeviceToken: String
        _tmpDeviceToken = _stmt.getText(_columnIndexOfDeviceToken)
        val _tmpAppVersion: String?
        if (_stmt.isNull(_columnIndexOfAppVersion)) {
          _tmpAppVersion = null
        } else {
          _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion)
        }
        val _tmpStatus: DeviceRegistrationStatus
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfStatus)
        // A status text other than the two known names throws IllegalArgumentException, so the
        // whole read fails.
        _tmpStatus = __DeviceRegistrationStatus_stringToEnum(_tmp)
        val _tmpCapabilitiesVersion: String
        _tmpCapabilitiesVersion = _stmt.getText(_columnIndexOfCapabilitiesVersion)
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        _result = DatabaseNotificationToken(_tmpDeviceId,_tmpDeviceToken,_tmpAppVersion,_tmpStatus,_tmpCapabilitiesVersion,_tmpId)
      } else {
        _result = null
      }
      _result
    }
  })

  /**
   * Inserts every token in list order and returns one id per element in that order, all in one
   * transaction.
   */
  public override suspend fun insert(obj: List<DatabaseNotificationToken>): List<Long> = performSuspending(__db, false, true, { _connection ->
    __insertAdapterOfDatabaseNotificationToken.insertAndReturnIdsList(_connection, obj)
  })

  /**
   * Removes only the row with id 1 and returns the changed-row count, which is 1 if the row
   * existed and 0 otherwise.
   */
  public override suspend fun delete(): Int = performSuspending(__db, false, true, { _connection ->
    val _sql: String = "DELETE FROM DatabaseNotificationToken WHERE id=1"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  })

  /**
   * Changes only the status column of row 1. If that row does not exist, nothing is written and 0
   * is returned.
   */
  public override suspend fun updateStatus(status: DeviceRegistrationStatus): Int = performSuspending(__db, false, true, { _connection ->
    val _sql: String = "UPDATE DatabaseNotificationToken SET status=? WHERE id=1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: String = __DeviceRegistrationStatus_enumToString(status)
      _stmt.bindText(_argIndex, _tmp)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  })

  /**
   * Same pattern as updateStatus, but for capabilitiesVersion, and it returns 0 when row 1 is
   * missing.
   */
  public override suspend fun updateCapabilityVersion(capabilitiesVersion: String): Int = performSuspending(__db, false, true, { _connection ->
    val _sql: String = "UPDATE DatabaseNotificationToken SET capabilitiesVersion=? WHERE id=1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, capabilitiesVersion)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  })

  /**
   * The when is exhaustive over the enum, so a new DeviceRegistrationStatus constant needs a
   * branch here and a matching one in the string-to-enum helper.
   */
  private fun __DeviceRegistrationStatus_enumToString(_value: DeviceRegistrationStatus): String = when (_value)  {
    DeviceRegistrationStatus.Unregistered -> "Unregistered"
    DeviceRegistrationStatus.Registered -> "Registered"
  }

  /**
   * Inverse of the enum-to-string helper. The texts must match those written, or stored rows can
   * no longer be read.
   */
  private fun __DeviceRegistrationStatus_stringToEnum(_value: String): DeviceRegistrationStatus = when (_value)  {
    "Unregistered" -> DeviceRegistrationStatus.Unregistered
    "Registered" -> DeviceRegistrationStatus.Registered
    else -> {
      throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }
  }

  public companion object {
    /**
     * The list is empty because the status conversion is done by this class's private helpers
     * rather than a registered type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Runs the insert adapter directly on a connection the caller supplies, with no
     * performSuspending wrapper. The statement therefore joins whatever transaction is already
     * open on that connection.
     */
    @JvmStatic
    public fun insertToken_delegate(`$impl`: NotificationTokenDao_Impl, obj: DatabaseNotificationToken, _connection: SQLiteConnection): Long =
        `$impl`.__insertAdapterOfDatabaseNotificationToken.insertAndReturnId(_connection, obj)

    /**
     * Runs the update adapter on the caller's connection and returns its changed-row count.
     */
    @JvmStatic
    public fun updateToken_delegate(`$impl`: NotificationTokenDao_Impl, obj: DatabaseNotificationToken, _connection: SQLiteConnection): Int =
        `$impl`.__updateAdapterOfDatabaseNotificationToken.handle(_connection, obj)

    /**
     * Runs the delete adapter on the caller's connection and returns its changed-row count.
     */
    @JvmStatic
    public fun deleteToken_delegate(`$impl`: NotificationTokenDao_Impl, obj: DatabaseNotificationToken, _connection: SQLiteConnection): Int =
        `$impl`.__deleteAdapterOfDatabaseNotificationToken.handle(_connection, obj)
  }
}
