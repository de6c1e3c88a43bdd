package com.salesforce.android.smi.database.room

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
import java.util.logging.Level
import java.util.logging.Logger

/**
 * A [Callback] wrapper that allows fallback to [Callback.onCorruption]
 * if any of the general methods fail.
 *
 * @param name of the database to log
 * @param minDestructiveVersion the minimum version at which a destructive migration is allowed.
 * NOTE: Version -1 means that destructive migrations are ALWAYS allowed.
 * @param callback The original callback that this wrapper adds fallback support to
 */
class DestructiveCallback(
    val name: String?,
    val minDestructiveVersion: Int,
    private val callback: Callback,
) : Callback(callback.version) {
    /** Instance of Logger with the name of this subclass. */
    private val logger = Logger.getLogger(TAG)

    /**
     * onConfigure is not wrapped, so a failure here propagates without the corruption fallback.
     */
    override fun onConfigure(db: SupportSQLiteDatabase) {
        log(Level.INFO, "onConfigure")
        callback.onConfigure(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onCreate")
            callback.onCreate(db)
        }
    }

    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onUpgrade")
            callback.onUpgrade(db, oldVersion, newVersion)
        }
    }

    override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onDowngrade")
            callback.onDowngrade(db, oldVersion, newVersion)
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        fallbackToDestructiveMigration(db) {
            log(Level.INFO, "onOpen")
            callback.onOpen(db)
        }
    }

    /**
     * Called both by the framework and by the fallback below. Either way, it delegates to the
     * wrapped callback's corruption handling.
     */
    override fun onCorruption(db: SupportSQLiteDatabase) {
        log(Level.WARNING, "onCorruption")
        callback.onCorruption(db)
    }

    /**
     * This method is used to wrap useful database callbacks to fall back
     * to [onCorruption] if the callback throws an exception; the exception is rethrown.
     *
     * @param db the same database used in the original call
     * @param block to wrap in try/catch
     */
    private fun fallbackToDestructiveMigration(db: SupportSQLiteDatabase, block: () -> Unit) {
        return try {
            block()
        } catch (e: Exception) {
            // With -1, every database version qualifies. With 5, a database at version 3 rethrows
            // without the corruption handling.
            val isMigrationAllowed = db.version >= minDestructiveVersion
            when (isMigrationAllowed) {
                true -> {
                    // fall back to the corruption callback before rethrowing.
                    log(Level.WARNING, "Falling back to onCorruption callback: $e")
                    onCorruption(db)
                }
                false -> {
                    // If destructive migration is not allowed, just rethrow the error.
                    log(Level.WARNING, "Throwing exception: $e")
                }
            }
            // The exception is rethrown in both branches, so the caller always sees the failure
            // even after onCorruption has run.
            throw e
        }
    }

    /** Create a log entry based on the name of this callback. */
    private fun log(level: Level, msg: String) {
        logger.log(level, "[$name] $msg")
    }

    companion object {
        private const val TAG = "DestructiveCallback"
    }
}
