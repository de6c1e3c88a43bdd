/*
 * Routes to the password-reset web page. A slash is inserted before relativePath, so "abc" gives
 * "/password-reset/abc".
 */
package app.navigation

import com.cylanix.coremodules.webview.WebViewModeOption

data class PasswordResetPage(val relativePath: String) :
    WebViewRoute(
        "/password-reset/$relativePath",
        R.string.screen_title_password_reset,
        WebViewModeOption.Tertiary
    ) {
    override fun toString(): String = "PasswordReset(relativePath=$relativePath)"
}
