/*
 * Renders CaptureScreenContent with the default capture state, a config built with true, and the
 * no-op CaptureDefaultEventHandler.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

object CaptureDefaultLambda {
    @Composable
    fun CaptureContent() {
        val state = CaptureUiState.default()
        val context = LocalContext.current
        // A bare View created from the composition's Context fills CaptureScreenContent's View
        // parameter.
        val testView = View(context)
        CaptureScreenContent(state, CaptureUIConfigs(true), CaptureDefaultEventHandler, testView)

    }
}
