package com.salesforce.android.smi.database.room

import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.logging.Level
import java.util.logging.Logger
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * This implementation of [SupportOpenHelperFactory] wraps the open helper callback in a
 * [DestructiveCallback] to include the fallback functionality.
 *
 * @param password for accessing the database encryption
 * @param minDestructiveVersion the minimum version at which a destructive migration is allowed.
 * NOTE: -1 means that the callback is not wrapped and no fallback is used.
 */
class FallbackSupportOpenHelperFactory(
    password: ByteArray,
    private val minDestructiveVersion: Int = -1,
) : SupportOpenHelperFactory(password) {
    /** Instance of Logger with the name of this subclass. */
    private val logger = Logger.getLogger(TAG)

    /**
     * Simple wrapper around the original callback to
     * be the discerning factor on if [Callback.onCorruption] should be
     * latched onto [Callback.onCreate], [Callback.onUpgrade],
     * [Callback.onDowngrade], or [Callback.onOpen].
     */
    private fun wrapCallback(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper.Configuration {
        // Only the name, the no-backup flag, the data-loss flag and the callback are carried over
        // to the new configuration.
        return SupportSQLiteOpenHelper.Configuration.builder(configuration.context).apply {
            name(configuration.name)
            noBackupDirectory(configuration.useNoBackupDirectory)
            allowDataLossOnRecovery(configuration.allowDataLossOnRecovery)
            // The wrapper takes its version from the wrapped callback, so the schema version seen
            // by the helper is unchanged.
            callback(
                DestructiveCallback(
                    name = configuration.name,
                    minDestructiveVersion = minDestructiveVersion,
                    callback = configuration.callback
                )
            )
        }.build()
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        logger.log(Level.INFO, "create ${configuration.name}, destructive: $minDestructiveVersion")
        // With -1, the configuration is passed through untouched, so DestructiveCallback is never
        // installed. Its "always allowed" case for -1 therefore never applies through this
        // factory.
        return when (minDestructiveVersion == -1) {
            true -> super.create(configuration)
            false -> super.create(wrapCallback(configuration))
        }
    }

    companion object {
        private const val TAG = "FallbackSupportOpenHelperFactory"
    }
}
