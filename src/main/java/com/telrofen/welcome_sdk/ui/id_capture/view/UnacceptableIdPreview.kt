/*
 * Renders the capture screen for an unacceptable ID. It builds a
 * CaptureUiState.ErrorUnacceptableId and passes it to CaptureScreenContent, with
 * UnacceptableIdPreviewHandler receiving UI events and a new View from the current context as the
 * media view.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.telrofen.welcome_sdk.data.remote.beans.ScannableDocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureValidationException

internal object UnacceptableIdPreview : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        renderContent()
    }

    @Composable
    private fun renderContent() {
        // The previous state is an AnalyzingDocument holding a 1-by-1 bitmap with the guide
        // visible. The UnacceptableId error names "US" as the issuing state and lists three
        // supported types: identification card, driver's license and residence document.
        val state = CaptureUiState.ErrorUnacceptableId(
            previousState = CaptureUiState.AnalyzingDocument(
                previousState = CaptureUiState.default(),
                bitmap = ImageBitmap(1, 1),
                isGuideLoadedAndVisible = true
            ),
            error = IdCaptureValidationException.UnacceptableId(
                counterFeitIssuingState = "US",
                supportedIdTypes = listOf(
                    ScannableDocumentType.IdentificationCard,
                    ScannableDocumentType.DriversLicense,
                    ScannableDocumentType.ResidenceDocument
                )
            )
        )
        CaptureScreenContent(
            state = state,
            captureUIConfigs = CaptureUIConfigs(skipStart = true),
            onUiEvent = UnacceptableIdPreviewHandler,
            mediaView = View(LocalContext.current),
        )
    }
}
