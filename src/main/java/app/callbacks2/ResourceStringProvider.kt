package app.callbacks2

import android.content.Context
import app.database.GetDeviceMarkerUseCase
import app.database.OpenHelper
import app.database.OpenHelperConfiguration
import app.database.OpenHelperFactory
import app.config3.ConfigProvider
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.ioc.IocContainer
import app.database.framework.FrameworkOpenHelper
import app.injection.BraintreeFactory

/**
 * Holds an optional Context. getString2 can fall back to the container's config, but create
 * cannot.
 */
class ResourceStringProvider(@JvmField val context: Context?) : OpenHelperFactory {

    /**
     * Uses the held context if present, otherwise the context of the ConfigProvider resolved from
     * the container. Throws IllegalStateException when neither is available.
     */
    fun getString2(resId: Int, vararg formatArgs: Any): String {
        val ctx = context ?: (BraintreeFactory.getContainer() as IocContainer)
            .resolve(ConfigProvider::class.java)
            ?.let { (it as CoreConfig).context }
            ?: throw IllegalStateException("No Context available for ResourceProvider")

        return ctx.getString(resId, *formatArgs)
    }

    /**
     * A null context throws NullPointerException here. Every helper built uses the no-backup
     * directory and allows data loss on recovery.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        val helperConfiguration = GetDeviceMarkerUseCase.builder(context!!)
            .name(configuration.name)
            .callback(configuration.callback)
            .useNoBackupDirectory(true)
            .allowDataLossOnRecovery(true)
            .build()

        return FrameworkOpenHelper(
            helperConfiguration.context,
            helperConfiguration.name,
            helperConfiguration.callback,
            helperConfiguration.useNoBackupDirectory,
            helperConfiguration.allowDataLossOnRecovery
        )
    }
}
