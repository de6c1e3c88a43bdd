/*
 * Declares the Room database that holds authorization tokens and shares it through a singleton
 * companion, whose builder opens the file through a SQLCipher open-helper factory.
 */
package com.salesforce.android.smi.database.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.salesforce.android.smi.database.room.dao.AuthorizationTokenDao
import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import kotlinx.coroutines.Dispatchers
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
     * Builds from the application context so no shorter-lived context is held. If no migration
     * path exists, Room drops and recreates the tables instead of failing, and the stored tokens
     * are lost.
     */
    companion object : DatabaseSingleton<AuthorizationDatabase>(
        "auth",
        { context: Context, dbName: String, supportFactory: SupportOpenHelperFactory ->
            Room.databaseBuilder(context.applicationContext, AuthorizationDatabase::class.java, dbName)
                .openHelperFactory(supportFactory)
                .fallbackToDestructiveMigration(true)
                .build()
        },
        1
    ) {
        const val DATABASE_VERSION = 1
    }

    /**
     * Runs on Dispatchers.IO because Room refuses clearAllTables on the main thread; it returns
     * this database so calls can chain.
     */
    suspend fun clear(): AuthorizationDatabase = withContext(Dispatchers.IO) {
        clearAllTables()
        this@AuthorizationDatabase
    }
}
