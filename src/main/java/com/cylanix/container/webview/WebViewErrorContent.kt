/*
 * Pairs a title and description for a web view error.
 */
package com.cylanix.container.webview

data class WebViewErrorContent(val title: String, val description: String)
