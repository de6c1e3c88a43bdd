/*
 * Suspends while handing each permission request, in arrival order, to handleAction.
 */
package com.cylanix.container.webview

internal suspend inline fun WebViewViewModel.observePermissionRequests() {
    permissionConnector.requests.collect { handleAction(it) }
}
