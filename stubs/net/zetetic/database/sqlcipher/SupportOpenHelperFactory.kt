/*
 * Stand-in for SQLCipher's open-helper factory (net.zetetic:sqlcipher-android). SQLCipher's database engine is a
 * native library built for Android devices only, so it can't be loaded where the app runs here (Robolectric on the
 * build machine). This factory opens the chat SDK's databases with the platform's SQLite instead, unencrypted: the
 * password that the SDK derives is taken and not applied.
 */
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

@Suppress("UNUSED_PARAMETER")
open class SupportOpenHelperFactory(password: ByteArray) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
