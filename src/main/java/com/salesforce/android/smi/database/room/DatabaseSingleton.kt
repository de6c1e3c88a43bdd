package com.salesforce.android.smi.database.room

import android.content.Context
import androidx.room.RoomDatabase
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.network.data.model.Device
import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * General singleton for room-backed databases.
 *
 * @param namePrefix optional prefix of the database file name, also used in log entries
 * @param creator that generates a database with the supplied [Context], database file name, and
 * encryption support factory
 * @param minDestructiveVersion the minimum version at which a destructive migration is allowed
 * (-1 disables the destructive fallback)
 */
abstract class DatabaseSingleton<out T : RoomDatabase> constructor(
    val namePrefix: String? = null,
    creator: (Context, String, SupportOpenHelperFactory) -> T,
    val minDestructiveVersion: Int = -1,
) : SingletonHolder<T, Context>({ context ->
    try {
        // The SQLCipher native library has to be loaded before any database is created or opened.
        LoadSystemLibrary.sqlCipher()
        try {
            // The encryption key is derived from the database name and the device UUID, so if
            // either changes, the existing file cannot be read with the new key.
            val db = creator(context, getDatabaseName(context, namePrefix), createSupportFactory(context, namePrefix, minDestructiveVersion))
            // This call sits inside the inner try, so any exception it throws also deletes the
            // database file.
            db.openHelper.writableDatabase
            db
        } catch (e: Exception) {
            // Database error occurred, delete the db file before throwing exception
            deleteDatabaseFile(context, namePrefix)
            // The original exception is rethrown after cleanup, so callers still see why creation
            // failed.
            throw e
        }
    } catch (e: Exception) {
        // This also catches failures from loading the library, which happen before any file is
        // touched.
        log(namePrefix = namePrefix, level = Level.SEVERE, msg = "Failed to create database", error = e)
        throw e
    }
}) {
    companion object {
        private const val TAG = "DatabaseSingleton"

        /** Global error callback called when a database error occurs. */
        internal var onError: (String, Exception) -> Unit = { _, _ -> }

        /** Create a log entry and send to error callback. */
        private fun log(namePrefix: String?, level: Level, msg: String, error: Exception? = null) {
            // Entries without a prefix are tagged "Core".
            logger.log(level, "[${namePrefix ?: "Core"}] $msg", error)
            // Only entries carrying an exception reach onError; plain INFO and WARNING messages
            // stay in the logger.
            if (error != null) {
                onError("[${namePrefix ?: "Core"}] $msg", error)
            }
        }

        /** Generates key value used to encrypt database. */
        private fun generateSecretHash(context: Context, databaseName: String, target: String): ByteArray =
            EncryptionProvider.getInstance(context.applicationContext)
                .hashStringWithHmac(databaseName, target)
                .toByteArray()

        private fun createSupportFactory(context: Context, namePrefix: String?, minDestructiveVersion: Int): SupportOpenHelperFactory {
            val device = uniqueDevice(context)
            val encryptionHash = generateSecretHash(context, getDatabaseName(context, namePrefix), device.deviceUUID)
            // With -1, the factory skips the destructive wrapper entirely.
            return FallbackSupportOpenHelperFactory(encryptionHash, minDestructiveVersion)
        }

        /**
         * Deletes the database file from disk.
         */
        private fun deleteDatabaseFile(context: Context, namePrefix: String?) {
            try {
                val databaseName = getDatabaseName(context, namePrefix)

                // Delete the database file using Context's method
                log(namePrefix = namePrefix, level = Level.WARNING, msg = "Attempting to remove corrupted database file: $databaseName")
                // This returns false when nothing was deleted, for example when the file does not
                // exist yet.
                val deleted = context.deleteDatabase(databaseName)

                log(namePrefix = namePrefix, level = if (deleted) Level.INFO else Level.WARNING, msg = "Database file deleted: $deleted")
            } catch (e: Exception) {
                // Deletion errors are only logged, so the exception from database creation is the
                // one that propagates.
                log(namePrefix = namePrefix, level = Level.WARNING, msg = "Error while deleting corrupted database file", error = e)
            }
        }

        /**
         * Constructs the database name from the device application id and the optional prefix.
         *
         * @see [Device.deviceApplicationId]
         */
        private fun getDatabaseName(context: Context, namePrefix: String?): String {
            val unique = uniqueDevice(context)

            // Prefix the name when one is given
            return if (namePrefix == null) {
                unique.deviceApplicationId
            } else {
                "${namePrefix}-${unique.deviceApplicationId}"
            }
        }

        /** @see [Device] */
        private fun uniqueDevice(context: Context) = Device.getInstance(context.applicationContext)

        /** Instance of Logger with the name of this class. */
        private val logger = Logger.getLogger(TAG)
    }
}
