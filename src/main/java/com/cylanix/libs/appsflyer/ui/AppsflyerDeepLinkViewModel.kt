/*
 * Holds the deep link screen state: branding, splash copy and the Appsflyer deep link result,
 * which starts idle. Construction registers with Appsflyer inside viewModelScope. Appsflyer
 * answers through onDeepLinkResult, which stores the result, or through handleLoadError, which
 * logs the message and stores a DeepLinkError carrying the injected fallback URL. The activity
 * collects state and acts once the result is no longer idle.
 */
package com.cylanix.libs.appsflyer.ui

import analytics2.Appsflyer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.Brand
import app.support.util.AppsflyerDeepLinkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

class AppsflyerDeepLinkViewModel(
    branding: Brand,
    splashScreenCopy: String,
    private val fallbackUrl: String,
    private val appsflyer: Appsflyer,
    private val logger: Logger,
) : ViewModel() {

    /**
     * Starts idle until a result arrives. StateFlow drops any value equal to the current one.
     */
    private val mutableState =
        MutableStateFlow(
            AppsflyerDeepLinkState(branding, splashScreenCopy, IdleState.instance),
        )

    /**
     * Read-only view of mutableState, so only this class can change the state.
     */
    val state: StateFlow<AppsflyerDeepLinkState> = mutableState

    init {
        // Registration starts when the view model is created, so a result can arrive before the
        // activity collects. The StateFlow keeps that result until it is read.
        registerDeepLinks()
    }

    private fun registerDeepLinks() {
        // This coroutine is cancelled when the view model is cleared.
        viewModelScope.launch {
            appsflyer.registerDeepLinks(
                onResult = ::onDeepLinkResult,
                onError = ::handleLoadError,
            )
        }
    }

    private fun onDeepLinkResult(result: AppsflyerDeepLinkResult) {
        // update applies the copy against the latest value, and branding and splash copy stay
        // unchanged.
        mutableState.update { currentState ->
            currentState.copy(
                appsflyerDeepLinkResult = result,
            )
        }
    }

    fun handleLoadError(errorMessage: String) {
        logger.e(TAG, "Error loading deeplink result from Appsflyer: $errorMessage")
        // Only the log keeps the message. The stored error holds just the fallback URL, so a
        // second error yields an equal state and emits nothing.
        mutableState.update { currentState ->
            currentState.copy(
                appsflyerDeepLinkResult = DeepLinkError(
                    fallbackUrl = fallbackUrl,
                ),
            )
        }
    }

    companion object {
        private const val TAG = "AppsflyerDeepLinkViewModel"
    }
}
