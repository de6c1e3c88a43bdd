/*
 * Declares state a pre-chat route shares: read-only flows for submission status, conversation and
 * remote configuration, plus one method that changes the submission status.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.StateFlow

internal interface PreChatRouteShared {
    val preChatSubmissionStatus: StateFlow<PreChatSubmissionStatus>
    val conversation: StateFlow<Result<Conversation>>
    val remoteConfiguration: StateFlow<Result<RemoteConfiguration>>

    fun updatePreChatSubmissionStatus(preChatSubmissionStatus: PreChatSubmissionStatus)

    /**
     * With only two values, submission status works as a yes-or-no flag.
     */
    enum class PreChatSubmissionStatus {
        Unsubmitted,
        Submitted,
    }
}
