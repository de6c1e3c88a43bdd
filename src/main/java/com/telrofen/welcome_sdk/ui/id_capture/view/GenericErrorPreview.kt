/*
 * Renders the ID capture screen in its generic error state. It builds a CaptureUiState.Error and
 * passes it to CaptureScreenContent, with GenericErrorPreviewHandler receiving UI events. invoke
 * only delegates to a private composable, so the object can be used wherever a composable lambda
 * is expected.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object GenericErrorPreview : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        renderErrorContent()
    }

    @Composable
    private fun renderErrorContent() {
        // The error keeps an AnalyzingDocument state as previousState, holding a 1-by-1 bitmap
        // with the guide marked visible. Its GenericException wraps an IllegalStateException.
        val state = CaptureUiState.Error(
            previousState = CaptureUiState.AnalyzingDocument(
                previousState = CaptureUiState.default(),
                bitmap = ImageBitmap(1, 1),
                isGuideLoadedAndVisible = true
            ),
            error = IncodeException.GenericException(IllegalStateException("irrelevant"))
        )
        // mediaView is a fresh View built from LocalContext.current, so this call must run inside
        // a composition that provides a context.
        CaptureScreenContent(
            state = state,
            captureUIConfigs = CaptureUIConfigs(skipStart = true),
            onUiEvent = GenericErrorPreviewHandler,
            mediaView = View(LocalContext.current),
        )
    }
}
