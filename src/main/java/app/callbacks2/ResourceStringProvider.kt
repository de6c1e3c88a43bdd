/*
 * Serves two needs from one optional Context: formatted string resources, and SQLite open helpers
 * through SupportSQLiteOpenHelper.Factory. getString falls back to the context of the
 * ConfigProvider registered in CoreIoCFactory when none was given. create has no fallback and
 * needs the constructor's context.
 */
package app.callbacks2

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.config3.ConfigProvider
import com.cylanix.coremodules.config.CoreConfig
import coreioc.CoreIoCFactory

class ResourceStringProvider(@JvmField val context: Context?) : SupportSQLiteOpenHelper.Factory {

    /**
     * A call such as getString(id, 3) formats 3 into the resource. With no context from either
     * source, it throws IllegalStateException, and a resolved provider that is not a CoreConfig
     * fails the cast.
     */
    fun getString(resId: Int, vararg formatArgs: Any?): String {
        val ctx = context ?: CoreIoCFactory.getInstance()
            .resolve(ConfigProvider::class.java)
            ?.let { (it as CoreConfig).context }
            ?: throw IllegalStateException("No Context available for ResourceProvider")

        return ctx.getString(resId, *formatArgs)
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Only the name and callback are taken from the incoming configuration. The database
        // always goes to the no-backup directory, and it may be deleted and recreated if it is
        // corrupt. A null context throws here.
        val helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(context!!)
            .name(configuration.name)
            .callback(configuration.callback)
            .noBackupDirectory(true)
            .allowDataLossOnRecovery(true)
            .build()

        return FrameworkSQLiteOpenHelperFactory().create(helperConfiguration)
    }
}
