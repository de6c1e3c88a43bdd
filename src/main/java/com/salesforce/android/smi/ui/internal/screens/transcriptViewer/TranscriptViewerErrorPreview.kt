/*
 * Renders TranscriptViewerScreen in the Compose preview with a failed result, so the error state
 * can be checked without running the app.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.common.api.Result
import java.io.File

@Preview
@Composable
private fun TranscriptViewerErrorPreview() {
    val result = Result.Error(Exception("Fake error"))
    val onBackClick = { }
    // Both callbacks are no-op lambdas typed to the screen's parameters: view takes a File, and
    // share takes a File and a String.
    val onTranscriptView = { _: File -> }
    val onTranscriptShare = { _: File, _: String -> }
    TranscriptViewerScreen(result, "title", onBackClick, onTranscriptView, onTranscriptShare)
}
