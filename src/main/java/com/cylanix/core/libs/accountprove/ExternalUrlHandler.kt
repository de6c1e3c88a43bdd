/*
 * Intercepts URLs that match the plugin's urlPatterns and hands each one to the system as an
 * ACTION_VIEW intent. The intent is built by the presenter's lambdas and started from the context
 * held by ICoreConfig. URLs that do not match are ignored.
 */
package com.cylanix.core.libs.accountprove

import android.content.Intent
import app.config3.ICoreConfig
import com.cylanix.coremodules.webview.CoreWebViewApi

class ExternalUrlHandler(
    private val plugin: AccountProvePlugin,
) : (CoreWebViewApi, String) -> Unit {
    override fun invoke(webViewApi: CoreWebViewApi, url: String) {
        if (plugin.urlPatterns.any { pattern -> pattern.toRegex().matches(url) }) {
            val presenter = plugin.externalUrlPresenter
            // A missing config or context throws instead of being skipped, so the error reaches
            // whoever invoked the interceptor.
            val coreConfig = presenter.coreIoC
                .resolve(ICoreConfig::class.java)
                ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")
            val context = coreConfig.context
                ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
            val intent = presenter.intentBuilder(presenter.uriParser(url))
            // Android requires this flag when starting an activity from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Start failures, such as no app able to handle the URI, are swallowed.
            runCatching {
                context.startActivity(intent)
            }
        }
    }
}
