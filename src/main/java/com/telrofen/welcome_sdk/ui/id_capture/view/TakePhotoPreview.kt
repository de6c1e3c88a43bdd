/*
 * Renders the capture screen in manual photo mode, seeding the state with a passport document
 * type. CaptureScreenContent receives this state, with TakePhotoPreviewHandler receiving UI
 * events.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.telrofen.welcome_sdk.data.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object TakePhotoPreview : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        renderTakePhotoContent()
    }

    @Composable
    private fun renderTakePhotoContent() {
        // TakePhotoManually wraps default(DocumentType.PASSPORT), unlike the other screens, which
        // use default() without arguments.
        val state = CaptureUiState.TakePhotoManually(
            previousState = CaptureUiState.default(DocumentType.PASSPORT)
        )
        CaptureScreenContent(
            state = state,
            captureUIConfigs = CaptureUIConfigs(skipStart = true),
            onUiEvent = TakePhotoPreviewHandler,
            mediaView = View(LocalContext.current),
        )
    }
}
