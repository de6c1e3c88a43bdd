/*
 * Snapshot of the web view screen: splash and optional logo copy, branding, full-screen mode, URL,
 * load status, back handling and permission actions.
 */
package com.cylanix.container.webview

import app.compose.Brand

data class WebViewState(
    val splashScreenCopy: String,
    val secondaryLogoCopy: String?,
    val branding: Brand,
    val isFullScreen: Boolean,
    val urlState: UrlState,
    val webViewStatus: ApiResponse,
    val backPressedState: BackPressedState,
    val locationPermissionUiAction: WebUiAction,
    val notificationPermissionUiAction: WebUiAction
)
