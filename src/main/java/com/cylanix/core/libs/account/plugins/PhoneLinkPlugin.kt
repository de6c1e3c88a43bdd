package com.cylanix.core.libs.account.plugins

import android.content.Intent
import android.net.Uri
import com.cylanix.core.libs.account.ExternalUrlLauncher
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import coreioc.CoreIoC

/**
 * Hands the account pages' phone links (tel:) to the phone app instead of loading them in the web
 * view: the links that match [urlPatterns] are intercepted and opened by [ExternalUrlLauncher].
 */
class PhoneLinkPlugin(internal val ioc: CoreIoC) : WebViewPlugin {
    override val id: String = "cylanix/account/phone-link"

    internal val urlPatterns: List<String> = listOf("tel:.*")

    /** A new view intent for each link; the launcher sets its data and flags. */
    internal val intentFactory: () -> Intent = { Intent(Intent.ACTION_VIEW) }

    internal fun parseUri(url: String): Uri = Uri.parse(url)

    private val interceptor = ExternalUrlLauncher(this)

    override fun getRequestFilters(): List<String> = urlPatterns

    override fun getInterceptor(): ((CoreWebViewApi, String) -> Unit) = interceptor
}

/** A URL matches a pattern when the whole URL matches it as a regular expression. */
internal fun matchesUrlPattern(pattern: String, url: String): Boolean = Regex(pattern).matches(url)
