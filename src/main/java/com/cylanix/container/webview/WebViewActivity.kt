/*
 * Hosts a Compose web-view screen that a view model drives through actions and one shared state.
 * On create, it tells the view model how it was launched, passes on any conversation id, and sends
 * back presses to it. It then draws that state under the brand's theme. While the activity is
 * started, it also watches the state for permission requests, runs them, and reports each result
 * back as an action. Two feature flags choose which in-app update check, if any, runs at startup.
 * A later intent only passes on a conversation id.
 */
package com.cylanix.container.webview

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.compose.ThemeTokens
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cylanix.libs.amplitude.InternalFlag
import com.cylanix.libs.amplitude.isFeatureFlagEnabled
import com.cylanix.libs.amplitude.domain.AmplitudeEventSource
import com.google.android.play.core.install.model.AppUpdateType
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import permissions.PermissionManager
import app.update.InAppUpdateManager

class WebViewActivity : FragmentActivity() {

    // Each dependency resolves from the activity's Koin scope on first use (WebViewActivityProvider,
    // WebViewQualifiedProvider).
    @Suppress("UNCHECKED_CAST")
    val viewModel by (lazy(LazyThreadSafetyMode.NONE, WebViewActivityProvider(this, 2)) as Lazy<WebViewViewModel>)
    @Suppress("UNCHECKED_CAST")
    private val amplitudeFlags by (lazy(LazyThreadSafetyMode.SYNCHRONIZED, WebViewActivityProvider(this, 0)) as Lazy<AmplitudeEventSource>)
    @Suppress("UNCHECKED_CAST")
    private val appUpdateManager by (lazy(LazyThreadSafetyMode.SYNCHRONIZED, WebViewActivityProvider(this, 1)) as Lazy<InAppUpdateManager>)
    @JvmField
    internal val fullScreenFlagLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, WebViewQualifiedProvider(this, named("IS_FULL_SCREEN"), 0))
    @JvmField
    internal val safeAreaTopColorLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, WebViewQualifiedProvider(this, named("SAFE_AREA_COLOR_TOP"), 1))
    @JvmField
    internal val safeAreaBottomColorLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, WebViewQualifiedProvider(this, named("SAFE_AREA_COLOR_BOTTOM"), 2))

    // Permission managers are resolved eagerly and receive this activity as a parameter.
    private val locationPermissionManager: PermissionManager = get(
        qualifier = named("locationPermissionManager")
    ) { parametersOf(this@WebViewActivity) }

    private val notificationPermissionManager: PermissionManager = get(
        qualifier = named("notificationPermissionManager")
    ) { parametersOf(this@WebViewActivity) }

    /**
     * Registered as a field because result launchers must be registered before the activity
     * reaches STARTED. The result callback ignores the outcome.
     */
    private val updateResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        val deepLinkUrl = intent.getStringExtra("extra_url")
        // With an "extra_url" string, this yields DeepLinkLaunched(url); without one, it yields
        // LaunchedWithoutUrl. The launch action goes out before any OpenGarlaTia, so the view
        // model always sees it first.
        val action = deepLinkUrl?.let { DeepLinkLaunched(it) } ?: LaunchedWithoutUrl

        viewModel.handleAction(action)

        intent?.extras?.getString("conversation_id")?.let { conversationId ->
            viewModel.handleAction(OpenGarlaTia(conversationId))
        }

        // The callback is created enabled and is never disabled, so it always takes the back press
        // and the default finish never runs. Leaving the screen depends on how the view model
        // handles BackPressed.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.handleAction(BackPressed)
            }
        }
        onBackPressedDispatcher.addCallback(backCallback)

        lifecycleScope.launch {
            // Collection stops at onStop and restarts at onStart, so prompts run only while the
            // activity is visible. A restart re-reads the current state, so a pending
            // RequestPermission is asked again. Because collect awaits each call, states that
            // arrive during a prompt are conflated to the latest.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { uiState: WebViewState ->
                    observePermissionRequests(uiState)
                }
            }
        }

        setContent {
            // The screen (WebViewScreenContent), in the light theme of the state's brand, reads the
            // view model's state; closing from it finishes the activity.
            val uiState = viewModel.state.collectAsState()
            ThemeTokens.ProvideTheme(uiState.value.branding, false) {
                WebViewScreenContent(this@WebViewActivity, uiState).invoke(currentComposer, 0)
            }
        }

        val isImmediateEnabled = amplitudeFlags.isFeatureFlagEnabled(InternalFlag.IMMEDIATE_UPDATE)
        val isFlexibleEnabled = amplitudeFlags.isFeatureFlagEnabled(InternalFlag.FLEXIBLE_UPDATE)

        // Immediate wins. Both flags on gives IMMEDIATE, only the flexible flag gives FLEXIBLE,
        // and neither means no update check.
        val updateType = when {
            isImmediateEnabled -> AppUpdateType.IMMEDIATE
            isFlexibleEnabled -> AppUpdateType.FLEXIBLE
            else -> null
        }

        updateType?.let { type ->
            appUpdateManager.checkForUpdate(type, updateResultLauncher)
        }
    }

    /**
     * The new intent's "extra_url" is not read here. Only a conversation id becomes an action.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.extras?.getString("conversation_id")?.let { conversationId ->
            viewModel.handleAction(OpenGarlaTia(conversationId))
        }
    }

    /**
     * Location is handled before notification, and each request suspends until it returns. The
     * second prompt therefore starts only after the first result has been sent.
     */
    private suspend fun observePermissionRequests(uiState: WebViewState) {
        if (uiState.locationPermissionUiAction == WebUiAction.RequestPermission) {
            val isGranted = locationPermissionManager.requestPermission()
            viewModel.handleAction(action = LocationPermissionResult(isGranted))
        }
        if (uiState.notificationPermissionUiAction == WebUiAction.RequestPermission) {
            val isGranted = notificationPermissionManager.requestPermission()
            viewModel.handleAction(action = NotificationPermissionResult(isGranted))
        }
    }

    companion object
}
