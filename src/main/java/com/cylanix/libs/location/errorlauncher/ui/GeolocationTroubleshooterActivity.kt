/*
 * Hosts the troubleshooter screen, with a view model that Koin builds from the launching intent.
 * Compose draws ErrorScreen from the view model state and sends user actions back through
 * onAction. A second collector reads the same state to run one-shot effects: opening location
 * settings and finishing. Lifecycle callbacks report Resume and ActivityFinishing, so the view
 * model can restart geolocation after settings and record an outcome when the screen closes.
 */
package com.cylanix.libs.location.errorlauncher.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class GeolocationTroubleshooterActivity : ComponentActivity() {

    companion object

    private val viewModel: GeolocationTroubleshooterViewModel by viewModel {
        parametersOf(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED, so effects are still handled
            // while it is paused or stopped.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.state.collect { handleUiEffect(it) }
            }
        }

        setContent {
            ErrorScreen(viewModel.state.collectAsState().value, viewModel::onAction)
        }
    }

    private fun handleUiEffect(state: GeolocationTroubleshooterUiState) {
        if (state.isPendingGoToSettings) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            // Clears the pending flag so later emissions don't reopen settings, and marks settings
            // as launched so the next Resume restarts geolocation.
            viewModel.onAction(ErrorLauncherAction.FinishRequested)
        }
        if (state.isPendingFinishActivity) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a real finish reports an outcome; a pause caused by opening settings does not.
        if (isFinishing) {
            viewModel.onAction(ErrorLauncherAction.ActivityFinishing)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onAction(ErrorLauncherAction.Resume)
    }
}
