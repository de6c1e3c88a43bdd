/*
 * Renders CaptureScreenContent in a state built from the default, first set to analyzing a
 * document and then to a successfully processed front scan, with events sent to
 * CaptureEventHandler.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

object CaptureSuccessLambda {
    @Composable
    fun CaptureContent() {
        // with(CaptureUiState) brings SuccessfullyProcessedScanFront into scope, and
        // AnalyzingDocument is applied to default() with a null message and false.
        val state = with(CaptureUiState) {
            SuccessfullyProcessedScanFront(
                default().AnalyzingDocument(
                    message = null,
                    liveFeedbackMessage = false
                )
            )
        }
        val context = LocalContext.current
        val testView = View(context)
        CaptureScreenContent(state, CaptureUIConfigs(true), CaptureEventHandler, testView)

    }
}
