package state

import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus
import com.cylanix.libs.salesforcelibrary.internal.state.MessagingSessionErrorMapper
import com.salesforce.android.smi.core.ConversationClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapNotNull
import com.salesforce.android.smi.common.api.Result
import messaging.state.SessionState

/**
 * The chat's session state from its conversation: active once a participant other than the user takes part, waiting
 * until then; an error of the conversation's flow becomes an inactive state with the mapped error.
 */
class SessionStateMapper {
    fun messagingStateFlow(conversationClient: ConversationClient): Flow<SessionState> =
        conversationClient.conversation
            .mapNotNull { result ->
                when (result) {
                    is Result.Success -> SessionState(
                        status = if (result.data.activeParticipants.any { !it.isLocal }) ChatSessionStatus.Active else ChatSessionStatus.Waiting,
                        isActive = true,
                    )
                    is Result.Error -> throw result.exception
                    else -> null
                }
            }
            .catch { MessagingSessionErrorMapper()(this, it) }
}
