package com.salesforce.android.smi.ui.internal.screens.prechat

import kotlinx.coroutines.flow.StateFlow

/**
 * Callers read the submission status through the read-only flow and change it only through
 * updatePreChatSubmissionStatus.
 */
internal interface PreChatRouteShared {
    val preChatSubmissionStatus: StateFlow<PreChatSubmissionStatus>
    val conversation: StateFlow<ConversationUiState>
    val remoteConfiguration: StateFlow<RemoteConfiguration>

    fun updatePreChatSubmissionStatus(preChatSubmissionStatus: PreChatSubmissionStatus)

    enum class PreChatSubmissionStatus {
        Unsubmitted,
        Submitted,
    }
}
