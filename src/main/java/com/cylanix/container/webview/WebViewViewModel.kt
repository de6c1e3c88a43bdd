/*
 * Holds the screen state for a web container and turns UI events into state changes or calls to
 * its collaborators. The UI sends actions into handleAction. Each action either updates the single
 * MutableStateFlow through copy or launches work in viewModelScope, and the UI reads the result
 * back through state. Permission requests arrive from the permission connector and become UI
 * actions; the granted flag travels back through publish once the UI reports it. The URL to load
 * comes from a validated deep link or, failing that, from the configured default.
 */
package com.cylanix.container.webview

import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.Brand
import com.cylanix.container.ContainerHelper
import com.cylanix.container.DefaultUrlConfig
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.libs.permissions.shared.PermissionType
import deeplink.DeepLinkValidator
import app.bridge.JsEventObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import permissions.PermissionConnector
import salesforce.OpenSalesforceChatUseCase
import account.AccountProvider

public class WebViewViewModel(
    splashCopy: String,
    secondaryLogoCopyProvider: String?,
    branding: Brand,
    shouldShowToolbarProvider: String?,
    private val deepLinkValidator: DeepLinkValidator,
    private val getContainerUrlUseCase: DefaultUrlConfig,
    private val permissionConnector: PermissionConnector,
    private val checkSessionUseCase: AccountProvider,
    private val startAmplitudeSessionCheckTimerUseCase: ContainerHelper,
    private val jsEventObserver: JsEventObserver,
    private val openGarlaTiaUseCase: OpenSalesforceChatUseCase,
) : ViewModel() {

    /**
     * Every field changes only through _state.update with copy, so updates from the launched
     * coroutines and from handleAction do not overwrite one another.
     */
    private val _state = MutableStateFlow(
        WebViewState(
            splashScreenCopy = splashCopy,
            secondaryLogoCopy = secondaryLogoCopyProvider,
            branding = branding,
            // Full screen unless the flag is present and not "true".
            isFullScreen = shouldShowToolbarProvider?.toBoolean() ?: true,
            urlState = UrlState.NotSet,
            webViewStatus = WebViewStatusReady,
            backPressedState = BackPressIdle,
            locationPermissionUiAction = PermissionRequestIdle,
            notificationPermissionUiAction = PermissionRequestIdle,
        )
    )

    public val state: StateFlow<WebViewState> = _state

    /**
     * The three jobs run concurrently in viewModelScope and are cancelled when the ViewModel is
     * cleared; permission observation keeps collecting for that whole lifetime.
     */
    init {
        viewModelScope.launch { observePermissionRequests() }
        viewModelScope.launch { checkAccountValidSession() }
        viewModelScope.launch { syncAmplitudeSession() }
    }

    // Uses the deep link if it passes validation, otherwise falls back to the default container URL.
    public fun setContainerUrl(deeplinkUrl: String?) {
        // A null or rejected link takes the fallback, and since that load is launched, urlState
        // only changes once the default URL has been read.
        if (deeplinkUrl != null && deepLinkValidator.isValidURL(deeplinkUrl)) {
            _state.update {
                it.copy(
                    urlState = InitialUrl(deeplinkUrl),
                )
            }
        } else {
            viewModelScope.launch { loadDefaultContainerUrl() }
        }
    }

    public fun handleAction(action: PermissionResult) {
        when (action) {
            is UrlLoaded -> {
                _state.update {
                    it.copy(webViewStatus = WebViewStatusLoaded)
                }
            }
            is UrlNotLoaded -> {
                // Only a failed host lookup counts as a network error; every other code, such as
                // WebViewClient.ERROR_TIMEOUT, becomes an HTTP error, and both carry the failing
                // url.
                val errorType = when (action.errorCode) {
                    WebViewClient.ERROR_HOST_LOOKUP -> NetworkErrorKind(action.url)
                    else -> HttpErrorKind(action.url)
                }

                _state.update {
                    it.copy(
                        webViewStatus = WebViewStatusError(errorType)
                    )
                }
            }
            is WebViewCreated -> {
                // The subscription runs on its own, so a new WebView both starts JS event
                // observation and clears any earlier loaded or error status.
                viewModelScope.launch {
                    subscribeToJsEvents(action.coreWebView)
                }

                _state.update {
                    it.copy(
                        webViewStatus = WebViewStatusReady
                    )
                }
            }
            is LocationPermissionResult -> {
                // The answer goes back through the connector, and the UI action drops to idle so a
                // later request can set it again.
                permissionConnector.publish(PermissionType.LOCATION, action.isPermissionGranted)
                _state.update {
                    it.copy(locationPermissionUiAction = PermissionRequestIdle)
                }
            }
            is NotificationPermissionResult -> {
                permissionConnector.publish(PermissionType.NOTIFICATION, action.isPermissionGranted)
                _state.update {
                    it.copy(notificationPermissionUiAction = PermissionRequestIdle)
                }
            }
            is DeepLinkLaunched -> {
                setContainerUrl(action.deeplinkUrl)
            }
            is LaunchedWithoutUrl -> {
                // Passing null takes the fallback path, so the default URL loads instead of
                // urlState staying at NotSet.
                setContainerUrl(null)
            }
            is BackPressed -> {
                // Back press is a two-step exchange: this sets the request, and it stays pending
                // until BackPressHandled resets it to idle.
                _state.update {
                    it.copy(
                        backPressedState = BackPressRequested,
                    )
                }
            }
            is BackPressHandled -> {
                _state.update {
                    it.copy(
                        backPressedState = BackPressIdle,
                    )
                }
            }
            is RetryLoad -> {
                // Only the status is reset; urlState is left as it was and nothing here reloads
                // the page.
                _state.update {
                    it.copy(
                        webViewStatus = WebViewStatusReady,
                    )
                }
            }
            is SetInsets -> {
                // Inset values go straight into the script with a px suffix, so a top of 24
                // becomes '24px'; state is not touched.
                val insets = action.insets

                // Exposes the native safe-area insets to the page as CSS variables.
                action.coreWebView.executeJavascript(
                    """
            document.documentElement.style.setProperty('--safe-area-inset-top', '${insets.top}px');
            document.documentElement.style.setProperty('--safe-area-inset-right', '${insets.right}px');
            document.documentElement.style.setProperty('--safe-area-inset-bottom', '${insets.bottom}px');
            document.documentElement.style.setProperty('--safe-area-inset-left', '${insets.left}px');"""
                )
            }
            is OpenGarlaTia -> {
                viewModelScope.launch {
                    openGarlaTia(action.conversationId)
                }
            }
        }
    }

    // Each request makes the activity ask the user; the answer comes back as a permission result.
    private suspend fun observePermissionRequests() {
        // Types other than location and notification leave the state unchanged.
        permissionConnector.requests.collect { type ->
            _state.update {
                when (type) {
                    PermissionType.LOCATION -> it.copy(locationPermissionUiAction = WebUiAction.RequestPermission)
                    PermissionType.NOTIFICATION -> it.copy(notificationPermissionUiAction = WebUiAction.RequestPermission)
                    else -> it
                }
            }
        }
    }

    private suspend fun checkAccountValidSession() {
        // Runs once at start from init; its result is not stored in state.
        checkSessionUseCase()
    }

    private suspend fun syncAmplitudeSession() {
        // Also started once from init, alongside the session check.
        startAmplitudeSessionCheckTimerUseCase()
    }

    private suspend fun loadDefaultContainerUrl() {
        // A lookup that throws is swallowed by runCatching and treated like a null result, so both
        // end in the same exception below.
        val containerUrl = runCatching { getContainerUrlUseCase() }.getOrNull()
        // The exception escapes the launched coroutine in viewModelScope, which has no handler
        // here, so a missing or blank configured URL stops the app instead of leaving urlState at
        // NotSet.
        if (containerUrl.isNullOrBlank()) throw IllegalStateException("Intentional crash. Configured URL is null or blank.")
        _state.update {
            it.copy(
                urlState = InitialUrl(containerUrl),
            )
        }
    }

    private suspend fun subscribeToJsEvents(coreWebView: CoreWebViewApi) {
        // Called with the WebView from WebViewCreated; a new WebView starts a further observation,
        // since earlier launched ones are not cancelled here.
        jsEventObserver.observe(coreWebView)
    }

    private suspend fun openGarlaTia(url: String) {
        // Receives the conversationId from the OpenGarlaTia action and hands it to the chat use
        // case.
        openGarlaTiaUseCase(url)
    }

    public companion object
}
