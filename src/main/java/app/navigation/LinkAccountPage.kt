/*
 * Routes to the link-account web page. relativePath follows "/link" with no separator, so "/abc"
 * gives "/link/abc".
 */
package app.navigation

import com.cylanix.coremodules.webview.WebViewModeOption

data class LinkAccountPage(val relativePath: String) :
    WebViewRoute(
        "/link$relativePath",
        R.string.screen_title_link_account,
        WebViewModeOption.Tertiary
    ) {
    override fun toString(): String = "LinkAccount(relativePath=$relativePath)"
}
