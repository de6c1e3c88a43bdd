/*
 * Opens the screen built by intentFactory, using the context held by the CoreConfig resolved from
 * the IoC container.
 */
package com.cylanix.core.libs.account.plugins

import android.content.Intent
import app.config3.ConfigProvider
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.ioc.IocContainer

internal fun AppSettingsPlugin.openAppSettings() {
    val ioc = coreIoC as IocContainer
    val config = ioc.resolve(ConfigProvider::class.java) ?: return
    val ctx = (config as CoreConfig).context ?: return
    // runCatching swallows any exception from the factory or startActivity, so the caller gets no
    // error.
    runCatching {
        intentFactory.invoke(ctx).apply {
            // NEW_TASK lets startActivity run from a context that is not an Activity.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(this)
        }
    }
}
