package com.cylanix.unifiedmodules.coredeeplinks.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import navigation.DeepLinkNavigator
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class CoreDeeplinksActivity : ComponentActivity() {
    // Both resolve from the activity's Koin scope on first use (DeeplinksLazyResolver).
    private val viewModel by (lazy(LazyThreadSafetyMode.NONE, DeeplinksLazyResolver(this, 1)) as Lazy<CoreDeepLinksViewModel>)

    private val lazyDependencies by (lazy(LazyThreadSafetyMode.SYNCHRONIZED, DeeplinksLazyResolver(this, 0)) as Lazy<DeepLinkNavigator>)

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        // First we check if a URL is provided in the Intent extras,
        // next we check if the data url is provided
        val url = intent?.getStringExtra("extra_url") ?: intent?.data?.toString()
        if (!url.isNullOrBlank()) {
            // Here we dispatch the url that was recovered
            viewModel.dispatch(OnUrlAvailable(url))
        } else {
            // And here we dispatch the fallback event
            viewModel.dispatch(OnUrlMissing)
        }

        // Undispatched, so each URL to show is seen: a routed link before a fallback set on resume.
        lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // A URL to show opens the web view screen; it is cleared once that screen is shown.
                viewModel.state.collect { state -> state.webViewUrl?.let(lazyDependencies::navigate) }
            }
        }

        setContent {
            val branding = viewModel.state.collectAsStateWithLifecycle().value.branding
            TrackedEffect(viewModel::dispatch)

            FDTokenThemeProvider(tokens = branding) {
                RenderDeeplinksContent(viewModel.state)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.dispatch(OnResume)
    }

    companion object
}
