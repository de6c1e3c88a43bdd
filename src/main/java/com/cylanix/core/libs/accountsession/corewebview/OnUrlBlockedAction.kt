/*
 * Routes a URL the web view blocked. Account join or login pages on the listed domains create a
 * session for the blocklist with the matching hint. A URL on the host in the third pattern goes to
 * the plugin's external URL handler. Any other URL is ignored.
 */
package com.cylanix.core.libs.accountsession.corewebview

import account.model.HintUnset
import com.cylanix.coremodules.webview.CoreWebViewApi

class OnUrlBlockedAction(
    private val url: String,
    private val plugin: AccountSessionCoreWebViewPlugin,
    private val webView: CoreWebViewApi,
) {

    suspend fun run() {
        when {
            // matches needs the whole URL to fit: http or https, a host starting with "account.",
            // any subdomains, one of the listed domains, then a path starting with /join.
            Regex("(https|http):\\/\\/account\\.(.*\\.)*(sitealpha(-us|-ca)\\.example|sitebeta\\.example|sitegamma\\.example|sitedelta\\.example|siteepsilon\\.example)/join.*")
                .matches(input = url) -> {
                plugin.createSessionForBlocklist(
                    api = webView,
                    url = url,
                    action = HintUnset.Join
                )
            }
            Regex("(https|http):\\/\\/account\\.(.*\\.)*(sitealpha(-us|-ca)\\.example|sitebeta\\.example|sitegamma\\.example|sitedelta\\.example|siteepsilon\\.example)/login.*")
                .matches(input = url) -> {
                plugin.createSessionForBlocklist(
                    api = webView,
                    url = url,
                    action = HintUnset.Login
                )
            }
            // The scheme is optional here, any subdomain is allowed, and only a path or query may
            // follow the host.
            Regex("((https|http):\\/\\/|^)(.+\\.)?1800gambler\\.net(\\/.*|\\?.*)?").matches(input = url) -> {
                with(plugin) {
                    externalURLHandler.open(url = url)
                }
            }
            else -> {}
        }
    }
}
