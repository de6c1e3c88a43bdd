package com.cylanix.unifiedmodules.coredeeplinks.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.Brand
import app.compose.ThemeTokens
import kotlinx.coroutines.flow.StateFlow

/** The product's theme (light or dark as the system is) around [content]. */
@Composable
fun FDTokenThemeProvider(tokens: Brand, content: @Composable () -> Unit) =
    ThemeTokens.ProvideTheme(tokens, isSystemInDarkTheme(), content)

/**
 * Once the screen is stopped, the web view screen that it opened covers it: the view model hears
 * OnWebViewOpened, so the URL is not opened again.
 */
@Composable
fun TrackedEffect(dispatch: (DeepLinkListener) -> Unit) =
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { dispatch(OnWebViewOpened) }

/** The splash copy, centred, while the link is routed. */
@Composable
fun RenderDeeplinksContent(state: StateFlow<CoreDeepLinksState>) {
    val current by state.collectAsStateWithLifecycle()
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(current.splashScreenCopy)
    }
}
