/*
 * Routes to the web sign-up page, folding optional query parameters into a "/join" path.
 */
package app.navigation

import com.cylanix.coremodules.webview.WebViewModeOption

data class SignUpPage(val queryParams: String?) :
    WebViewRoute(
        buildPath(queryParams),
        R.string.screen_title_sign_up,
        WebViewModeOption.Default
    ) {
    override fun toString(): String = "SignUp(queryParams=$queryParams)"

    companion object {
        /**
         * Null or blank parameters give "/join". Otherwise every '?' becomes '&' before a leading
         * '?' is added, so "x=1?y=2" gives "/join?x=1&y=2".
         */
        private fun buildPath(queryParams: String?): String {
            val path = StringBuilder("/join")

            val params = queryParams?.replace('?', '&')

            if (!params.isNullOrBlank()) {
                path.append("?$params")
            }

            return path.toString()
        }
    }
}
