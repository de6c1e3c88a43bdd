/*
 * Renders TranscriptViewerScreen in the Compose preview with a loading result, so the loading
 * state can be checked on its own.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.common.api.Result
import java.io.File

@Preview
@Composable
private fun TranscriptViewerLoadingPreview() {
    // Loading carries no payload, unlike Success or Error, so neither a file nor an exception is
    // supplied.
    val result = Result.Loading
    val onBackClick = { }
    val onTranscriptView = { _: File -> }
    val onTranscriptShare = { _: File, _: String -> }
    TranscriptViewerScreen(result, "title", onBackClick, onTranscriptView, onTranscriptShare)
}
