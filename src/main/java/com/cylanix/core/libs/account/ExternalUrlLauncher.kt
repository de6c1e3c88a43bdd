package com.cylanix.core.libs.account

import android.content.Intent
import app.config3.ConfigProvider
import com.cylanix.core.libs.account.plugins.PhoneLinkPlugin
import com.cylanix.core.libs.account.plugins.matchesUrlPattern
import com.cylanix.coremodules.webview.CoreWebViewApi

// Opens the URL in a new task when it matches one of the plugin's URL patterns
// and the configuration provides a context.
internal class ExternalUrlLauncher(
    private val plugin: PhoneLinkPlugin
) : (CoreWebViewApi, String) -> Unit {
    override fun invoke(api: CoreWebViewApi, url: String) {
        // URLs that match none of the plugin's patterns are ignored.
        if (plugin.urlPatterns.any { pattern -> matchesUrlPattern(pattern, url) }) {
            val context = plugin.ioc.resolve(ConfigProvider::class.java)?.context
            if (context != null) {
                val intent =  plugin.intentFactory().apply {
                    // A URL that fails to parse leaves data null, and the activity is still
                    // started.
                    this.data = runCatching { plugin.parseUri(url) }.getOrNull()
                    // NEW_TASK is required when an activity is started from a non-activity
                    // context.
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(intent)
            }
        }
    }
}
