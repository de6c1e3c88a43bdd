/*
 * Stores the default container URL as the initial URL state and fails hard when the URL is
 * missing.
 */
package com.cylanix.container.webview

import kotlinx.coroutines.flow.update

internal suspend inline fun WebViewViewModel.setContainerUrl() {
    // Lookup exceptions become null, so they also trigger the crash below.
    val url = runCatching { getContainerUrlUseCase.defaultUrl() }.getOrNull()
    if (url.isNullOrBlank()) throw IllegalStateException("Intentional crash. Configured URL is null or blank.")
    mutableState.update {
        it.copy(urlState = InitialUrl(initialUrl = url))
    }
}
