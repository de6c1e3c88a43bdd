/*
 * Routes to the web login page, folding optional query parameters into the path.
 */
package app.navigation

import com.cylanix.coremodules.webview.WebViewModeOption

data class LogInPage(val queryParams: String?) :
    WebViewRoute(
        buildPath(queryParams),
        R.string.screen_title_log_in,
        WebViewModeOption.Default
    ) {
    override fun toString(): String = "LogIn(queryParams=$queryParams)"

    companion object {
        /**
         * Null or blank parameters give "/login". Otherwise every '?' becomes '&' and a single '?'
         * is prefixed, so "?a=1" gives "/login?&a=1".
         */
        private fun buildPath(queryParams: String?): String {
            val path = StringBuilder("/login")

            val params = queryParams?.replace('?', '&')

            if (!params.isNullOrBlank()) {
                path.append("?$params")
            }

            return path.toString()
        }
    }
}
