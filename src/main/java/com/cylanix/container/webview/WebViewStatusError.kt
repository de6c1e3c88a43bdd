/*
 * Wraps an error type as a status response, printed as Error(errorType=...).
 */
package com.cylanix.container.webview

data class WebViewStatusError(
    val errorType: ErrorType
) : ApiResponse {
    override fun toString(): String = "Error(errorType=$errorType)"
}
