/*
 * Holds the deep-link screen state in a StateFlow and turns each dispatched action into an update.
 * When a URL is present, the view model hands it to the deep-link router in viewModelScope and
 * shows that URL itself if routing fails. When the URL is missing, it shows the fallback straight
 * away. webViewUrl is a one-shot request that OnWebViewOpened clears to null. handleLinkStarted
 * records that routing began, so a later OnResume switches to the fallback.
 */
package com.cylanix.unifiedmodules.coredeeplinks.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.Brand
import app.deeplink.DeepLinkRouter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

class CoreDeepLinksViewModel(
    brand: Brand,
    splashScreenCopy: String,
    private val fallbackUrl: String,
    private val logger: Logger
) : ViewModel() {

    private val _state: MutableStateFlow<CoreDeepLinksState> = MutableStateFlow(
        CoreDeepLinksState(
            branding = brand,
            splashScreenCopy = splashScreenCopy,
            fallbackUrl = fallbackUrl,
            webViewUrl = null,
            handleLinkStarted = false
        )
    )
    val state: StateFlow<CoreDeepLinksState> = _state

    fun dispatch(action: DeepLinkListener) {
        when (action) {
            OnUrlMissing -> {
                val message = "No URL found in intent, falling back to WebView: $fallbackUrl"
                logger.log("CoreDeepLinksViewModel", message)
                showWebView(fallbackUrl)
            }

            is OnUrlAvailable -> {
                val incomingUrl = action.url
                viewModelScope.launch {
                    // This flag is set before the router is awaited, so an OnResume that arrives
                    // while routing runs still sees it.
                    _state.update {
                        it.copy(handleLinkStarted = true)
                    }
                    // The router answers false when no registered handler took the link
                    if (!(DeepLinkRouter.lazyInstance.value as DeepLinkRouter).handleIncomingLink(incomingUrl).await())
                        showWebView(incomingUrl)
                }
            }

            OnWebViewOpened -> {
                _state.update { it.copy(webViewUrl = null) }
            }

            OnResume -> {
                // The flag is reset in the same update, so only the first resume after routing
                // started shows the fallback.
                if (state.value.handleLinkStarted) {
                    _state.update { it.copy(webViewUrl = fallbackUrl, handleLinkStarted = false) }
                }
            }
        }
    }

    /**
     * This changes only webViewUrl and keeps the other fields as they are.
     */
    fun showWebView(url: String) {
        _state.update {
            it.copy(
                webViewUrl = url
            )
        }
    }

    companion object
}
