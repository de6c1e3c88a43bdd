/*
 * Shows a splash screen and a loading screen while the view model waits for an Appsflyer deep link
 * result, then navigates and closes. The activity collects view model state only while started. A
 * DeepLinkLoaded result is turned into an intent through DeepLinkConfig and navigated to. A
 * DeepLinkError navigates to its fallback URL. Either result finishes the activity, and any other
 * result keeps it waiting.
 */
package com.cylanix.libs.appsflyer.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import navigation.DeepLinkConfig
import navigation.DeepLinkNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppsflyerDeepLinkActivity : ComponentActivity() {

    private val viewModel: AppsflyerDeepLinkViewModel by viewModel()
    private val deepLinkConfig: DeepLinkConfig by inject()
    private val deepLinkNavigator: DeepLinkNavigator by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, which the splash screen library
        // requires.
        installSplashScreen()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection stops when the activity falls below STARTED and restarts on return. The
            // StateFlow then replays its current value, so a result that arrived meanwhile is
            // still handled.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (val result = state.appsflyerDeepLinkResult) {
                        is DeepLinkLoaded -> {
                            val intent = deepLinkConfig.getIntentForActivity(result.deepLinkUrl)
                            deepLinkNavigator.navigate(intent)
                        }
                        is DeepLinkError -> {
                            deepLinkNavigator.navigate(result.fallbackUrl)
                        }
                        // Still idle: the SDK has not answered yet.
                        else -> return@collect
                    }
                    // Reached only for loaded or error results, because the else branch returns
                    // from the collect lambda first.
                    finish()
                }
            }
        }
        setContent {
            AppTheme(
                darkTheme = true,
                dynamicColor = false
            ) {
                LoadingCameo()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls return the newest one.
        setIntent(intent)
    }
}
