/*
 * Routes to the given url and title unchanged, shown in Secondary web view mode.
 */
package app.navigation

import com.cylanix.coremodules.webview.WebViewModeOption

data class TermsUrlBlocklistPage(
    val url: String,
    val titleRes: Int,
) :
    WebViewRoute(
        url,
        titleRes,
        WebViewModeOption.Secondary
    )
