/*
 * Fetches the conversation transcript, saves it as a PDF file and publishes the outcome for the
 * transcript viewer screen. Calling retrieveTranscript launches a coroutine in viewModelScope,
 * which fetches through the throttled client wrapped in minimumWait, writes the returned stream to
 * a file and then updates the private mutable flow that transcriptState mirrors. The state stays
 * Loading until a call to retrieveTranscript finishes.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.throttled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.writeToFile
import com.salesforce.android.smi.ui.internal.common.domain.extensions.minimumWait
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class TranscriptViewerViewModel(
    globalState: SMIGlobalState,
    private val conversationClient: ConversationClient = globalState.conversationClient
) : ViewModel() {

    private val _transcriptState: MutableStateFlow<Result<File>> = MutableStateFlow(Result.Loading)
    /**
     * With SharingStarted.Eagerly, collection starts at once in viewModelScope, and Loading is
     * reported until the first value arrives.
     */
    val transcriptState: StateFlow<Result<File>> =
        _transcriptState
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                Result.Loading
            )

    private suspend fun minimumWaitRetrieveTranscript(): Result<InputStream> =
        minimumWait(MINIMUM_WAIT_TIME, conversationClient.throttled::retrieveTranscript)

    fun retrieveTranscript(context: Context, fileName: String) = viewModelScope.launch {
        // Only Success and Error from retrieval pass through, and any other result, such as
        // Loading or Empty, becomes an Error carrying UNKNOWN_ERROR.
        when (val response = minimumWaitRetrieveTranscript()) {
            is Result.Success -> {
                // The extension is appended to the given name, so "chat" becomes "chat.pdf".
                val pdfFile = context.writeToFile(response.data, "$fileName.$PDF_EXTENSION")
                // A null from writeToFile is reported as Empty, not as an Error.
                _transcriptState.value = when (pdfFile) {
                    null -> Result.Empty
                    else -> Result.Success(pdfFile)
                }
            }
            is Result.Error -> _transcriptState.value = Result.Error(response.exception)
            else -> _transcriptState.value = Result.Error(Exception(UNKNOWN_ERROR))
        }
    }

    private companion object {

        const val PDF_EXTENSION = "pdf"
        const val UNKNOWN_ERROR = "Unknown error occurred."

        const val MINIMUM_WAIT_TIME = 3000L
    }
}
