/*
 * Hosts the fit-for-play screen and finishes when an outcome arrives. onCreate subscribes to the
 * view model's result events, and each event finishes the activity with a close transition. It
 * then sets the open transition, renders Compose content that loads the configuration, and lays
 * the window out edge to edge. Leaving for good reports a negative answer, so the waiting
 * presenter resumes even when the user backs out.
 */
package com.cylanix.core.libs.accountfitforplay.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.cylanix.core.libs.accountcommon.configuration.EnabledConfiguration
import com.cylanix.core.libs.accountfitforplay.DeferredHolder
import com.cylanix.core.libs.accountfitforplay.NoResult
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class FitForPlayActivity : ComponentActivity() {

    /**
     * Created lazily for each activity instance through the provider, so a recreated activity gets
     * a new view model.
     */
    val viewModel: FitForPlayViewModel by lazy { FitForPlayViewModel.provider() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.results.onEach {
            finish()
            // Android 14 and later use the per-activity transition API; older versions fall back
            // to the deprecated call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                overrideActivityTransition(
                    OVERRIDE_TRANSITION_CLOSE,
                    2130771980,
                    2130771982,
                )
            } else {
                @Suppress("DEPRECATION")
                overridePendingTransition(2130771980, 2130771982)
            }
        }.launchIn(lifecycleScope)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(
                OVERRIDE_TRANSITION_OPEN,
                2130771981,
                2130771980,
            )
        } else {
            @Suppress("DEPRECATION")
            overridePendingTransition(2130771981, 2130771980)
        }
        setContent {
            // Keyed on Unit, so the load runs once when the content first enters composition.
            LaunchedEffect(Unit) {
                viewModel.load()
            }
            FitForPlayScreenContent(this@FitForPlayActivity).invoke(currentComposer, 0)
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        // Returns the insets unchanged rather than consuming them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            insets
        }
    }

    /**
     * Reports [NoResult] unless the activity is only being recreated for a configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        // If an answer was already delivered, completing the same deferred again has no effect.
        if (!isChangingConfigurations) {
            viewModel.onResult(NoResult((viewModel.stateFlow.value as EnabledConfiguration).negativeCta))
        }
    }

    companion object {

        /**
         * Holder of the result the presenter is waiting for while this screen is shown.
         */
        var pendingResult: DeferredHolder? = null
    }
}
