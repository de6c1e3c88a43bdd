/*
 * Renders TranscriptViewerScreen in the Compose preview with a successful result, so the
 * loaded-transcript state can be checked without running the app.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.common.api.Result
import java.io.File

@Preview
@Composable
private fun TranscriptViewerSuccessPreview() {
    // Success wraps a File, and the view and share lambdas below accept a File to match that
    // payload type.
    val result = Result.Success(File(""))
    val onBackClick = { }
    val onTranscriptView = { _: File -> }
    val onTranscriptShare = { _: File, _: String -> }
    TranscriptViewerScreen(result, "title", onBackClick, onTranscriptView, onTranscriptShare)
}
