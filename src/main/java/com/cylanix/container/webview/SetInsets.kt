/*
 * Pairs a core web view with safe-area insets, typed as a permission result.
 */
package com.cylanix.container.webview

import com.cylanix.coremodules.webview.CoreWebViewApi

data class SetInsets(
    val coreWebView: CoreWebViewApi,
    val insets: SafeAreaInsets
) : PermissionResult
