/*
 * Handles intercepted URLs in one of two ways. A mailto URL is opened in an external activity
 * through the context from ConfigProvider. Any other URL is checked against the plugin's
 * blocklist, and the first match is shown through priroVoVelbeVo.
 */
package com.cylanix.libs.prirovo.plugins

import android.content.Intent
import com.cylanix.coremodules.webview.CoreWebViewApi
import app.config3.ConfigProvider
import coreioc.resolve

class BlocklistUrlHandler(private val blocklistPlugin: BlocklistPlugin) :
    (CoreWebViewApi, String) -> Unit {
    override fun invoke(webView: CoreWebViewApi, url: String) {
        if (Regex(pattern = "mailto:.+").matches(url)) {
            // If there is no ConfigProvider or context, the call returns and nothing is launched.
            val context = blocklistPlugin.coreIoC.resolve<ConfigProvider>()?.context ?: run {
                return
            }
            val smsIntent = blocklistPlugin.sendIntentFactory()
            // If parsing fails, the data stays null and the intent still starts.
            smsIntent.data = runCatching {
                blocklistPlugin.uriParser(url)
            }.getOrNull()
            // This flag is needed when starting an activity from a context that is not an
            // Activity.
            smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(smsIntent)
        } else {
            blocklistPlugin.blocklist.forEach {
                if (url.matches(Regex(it))) {
                    blocklistPlugin.priroVoVelbeVo.present(url, "", null) {}
                    // Stops after the first match, so present runs at most once per URL.
                    return
                }
            }
        }
    }
}
