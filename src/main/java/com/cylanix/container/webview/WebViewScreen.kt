package com.cylanix.container.webview

import android.graphics.Color.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.WebViewModeOption
import webview.WebViewConfig

/**
 * The container screen: the product's web site in a CoreWebView, with optional colour bars behind
 * the system bars. [onClose] finishes the screen.
 */
@Composable
fun WebViewScreen(
    onAction: (PermissionResult) -> Unit,
    onClose: () -> Unit,
    viewModel: WebViewViewModel,
    isFullScreen: Boolean,
    safeAreaTopColor: String,
    safeAreaBottomColor: String,
    modifier: Modifier = Modifier,
) {
    val state by viewModel.state.collectAsState()
    WebViewScreen(state, onAction, onClose, safeAreaTopColor, safeAreaBottomColor, isFullScreen, modifier)
}

/**
 * The web view is composed once a URL is set, and the error or offline screen in its place when its page did not
 * load. The colour bars are drawn only while the page is not
 * loading, when the screen is not full screen and a bar colour is set (a colour that
 * Color.parseColor can't read throws).
 */
@Composable
internal fun WebViewScreen(
    state: WebViewState,
    onAction: (PermissionResult) -> Unit,
    onClose: () -> Unit,
    safeAreaTopColor: String,
    safeAreaBottomColor: String,
    isFullScreen: Boolean,
    modifier: Modifier = Modifier,
) {
    val urlState = state.urlState
    val webViewStatus = state.webViewStatus
    val drawBars = urlState !is UrlState.NotSet && webViewStatus !is WebViewStatusReady && !isFullScreen &&
        (safeAreaTopColor.isNotBlank() || safeAreaBottomColor.isNotBlank())
    Box(modifier = modifier.fillMaxSize()) {
        if (urlState is InitialUrl && webViewStatus is WebViewStatusError) {
            // A page that did not load gives way to the offline screen (error -2) or the error screen; refresh
            // makes a new web view on the URL.
            val onBackPressed = {
                onAction(BackPressHandled)
                onClose()
            }
            if (webViewStatus.errorType is NetworkErrorKind) {
                WebViewOfflineScreen(state.backPressedState, { onAction(RetryLoad) }, onBackPressed)
            } else {
                WebViewErrorScreen(state.backPressedState, { onAction(RetryLoad) }, onBackPressed)
            }
        } else if (urlState is InitialUrl) {
            WebViewBar(
                url = urlState.initialUrl,
                isFullScreen = state.isFullScreen,
                backPressedState = state.backPressedState,
                isLoading = webViewStatus is WebViewStatusReady,
                onWebViewCreated = { onAction(WebViewCreated(it)) },
                onUrlLoaded = { onAction(UrlLoaded(it)) },
                onLoadError = { errorCode, url -> onAction(UrlNotLoaded(errorCode, url)) },
                onInsets = { webView, insets -> onAction(SetInsets(webView, insets)) },
                onBackHandled = { onAction(BackPressHandled) },
                onClose = {
                    onAction(BackPressHandled)
                    onClose()
                },
            )
        }
        if (drawBars) {
            val top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
            val bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            if (safeAreaTopColor.isNotBlank()) {
                Box(Modifier.fillMaxWidth().height(top).background(Color(parseColor(safeAreaTopColor))))
            }
            if (safeAreaBottomColor.isNotBlank()) {
                Box(
                    Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(bottom)
                        .background(Color(parseColor(safeAreaBottomColor)))
                )
            }
        }
    }
}

/**
 * Hosts one CoreWebView for [url]. A pending back press goes back in the web view's history, or
 * closes the screen when there is none. When a page has loaded, the safe-area insets (in pixels)
 * are handed on for the page's CSS.
 */
@Composable
internal fun WebViewBar(
    url: String,
    isFullScreen: Boolean,
    backPressedState: BackPressedState,
    isLoading: Boolean,
    onWebViewCreated: (CoreWebViewApi) -> Unit,
    onUrlLoaded: (String) -> Unit,
    onLoadError: (Int, String?) -> Unit,
    onInsets: (CoreWebViewApi, SafeAreaInsets) -> Unit,
    onBackHandled: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val padding = WindowInsets.safeDrawing.asPaddingValues()
    val insets = with(density) {
        SafeAreaInsets(
            padding.calculateLeftPadding(layoutDirection).roundToPx(),
            padding.calculateTopPadding().roundToPx(),
            padding.calculateRightPadding(layoutDirection).roundToPx(),
            padding.calculateBottomPadding().roundToPx(),
        )
    }
    val currentInsets by rememberUpdatedState(insets)
    val currentOnUrlLoaded by rememberUpdatedState(onUrlLoaded)
    val currentOnLoadError by rememberUpdatedState(onLoadError)
    val webViewHolder = remember { arrayOfNulls<CoreWebView>(1) }

    LaunchedEffect(backPressedState) {
        if (backPressedState is BackPressRequested) {
            val webView = webViewHolder[0]
            if (webView != null && webView.canGoBack()) {
                webView.goBack()
                onBackHandled()
            } else {
                onClose()
            }
        }
    }

    Box(modifier = modifier.fillMaxSize()) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                CoreWebView(context).also { coreWebView ->
                    webViewHolder[0] = coreWebView
                    // The config is set before the source, and the view is handed on only after
                    // both, so its receiver gets a view already pointed at url.
                    coreWebView.config = WebViewConfig(
                        authMode = WebViewModeOption.Default,
                        scrollEnabled = !isFullScreen,
                        showHeader = false,
                        showFooter = false,
                        onUrlLoaded = { loaded ->
                            currentOnUrlLoaded(loaded)
                            onInsets(coreWebView, currentInsets)
                        },
                        onLoadError = { errorCode, failingUrl -> currentOnLoadError(errorCode, failingUrl) },
                    )
                    coreWebView.source = url
                    onWebViewCreated(coreWebView)
                }
            },
        )
        if (isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter))
        }
    }
}
