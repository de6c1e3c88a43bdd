package com.cylanix.coremodules.webview

import java.util.UUID

/**
 * What a [CoreWebView] reports to [com.cylanix.coremodules.webview.utils.WebViewEventListener].
 */
sealed interface WebViewEvent {
    data class Error(val message: String) : WebViewEvent
    data object Loading : WebViewEvent
    data object Finished : WebViewEvent
    data object Navigating : WebViewEvent
    data class SwitchView(val tab: WebViewTab) : WebViewEvent
    data class HiddenBy(val viewId: UUID) : WebViewEvent
    data class UpdateTokens(val sessionToken: String?, val sessionId: String?) : WebViewEvent
}

/** Which view is in front. */
enum class WebViewTab {
    CORE_WEB_VIEW_TAB,
}
