package com.salesforce.android.smi.database.room

import android.content.Context
import androidx.room.Database
import androidx.room.O_2
import androidx.room.RoomDatabase
import com.salesforce.android.smi.database.room.dao.AuthorizationTokenDao
import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import dispatch.CoroutineDispatchers
import kotlinx.coroutines.withContext
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

@Database(
    entities = [DatabaseAuthorizationToken::class],
    version = AuthorizationDatabase.DATABASE_VERSION,
    exportSchema = true
)
internal abstract class AuthorizationDatabase : RoomDatabase() {

    abstract fun authDao(): AuthorizationTokenDao

    /**
     * Single instance named "auth", opened through the SQLCipher factory it is given. Building
     * from applicationContext keeps a shorter-lived context from being held by the singleton. The
     * trailing 1 should track DATABASE_VERSION.
     */
    companion object : DatabaseSingleton<AuthorizationDatabase>(
        "auth",
        { context: Context, dbName: String, supportFactory: SupportOpenHelperFactory ->
            O_2.a<AuthorizationDatabase>(context.applicationContext, dbName, AuthorizationDatabase::class.java)
                .apply {
                    h = supportFactory
                    p = true
                    q_3 = true
                    r = true
                }
                .b()
        },
        1
    ) {
        // Must equal the @Database version and the version in the generated open delegate.
        const val DATABASE_VERSION = 1
    }

    /**
     * Clearing blocks on disk I/O, so it runs on the IO dispatcher. Returning the database lets
     * callers chain further calls.
     */
    suspend fun clear(): AuthorizationDatabase = withContext(CoroutineDispatchers.io) {
        clearAllTables()
        this@AuthorizationDatabase
    }
}
