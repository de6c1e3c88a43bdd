package com.cylanix.container.webview

/*
 * The states of the container's web view ([ApiResponse]), beside WebViewStatusError.
 */

/** A web view is there and its page is loading. */
data object WebViewStatusReady : ApiResponse

/** The page has loaded. */
data object WebViewStatusLoaded : ApiResponse

/** Why the page did not load. */
sealed interface ErrorType {
    val url: String?
}

/** No connection (WebView error -2, host lookup failed). */
data class NetworkErrorKind(override val url: String?) : ErrorType

/** Any other load error. */
data class HttpErrorKind(override val url: String?) : ErrorType
