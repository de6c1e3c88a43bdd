package com.cylanix.container.webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.WebViewModeOption
import webview.WebViewConfig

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
    modifier: Modifier,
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
