/*
 * Starts OnUrlBlockedAction in the plugin's coroutineScope for each blocked URL the WebView
 * reports.
 */
package com.cylanix.core.libs.accountsession.corewebview

import com.cylanix.coremodules.webview.CoreWebViewApi
import kotlinx.coroutines.launch

class UrlBlockedListener(val plugin: AccountSessionCoreWebViewPlugin) : Function2<CoreWebViewApi, String, Unit> {
    override fun invoke(webView: CoreWebViewApi, url: String) {
        this.plugin.coroutineScope.launch { OnUrlBlockedAction(url, plugin, webView).run() }
    }
}
