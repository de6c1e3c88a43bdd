package messaging.state

import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus

/**
 * The chat's messaging session: its status, whether it is active, and the error that ended it.
 */
data class SessionState(
    val status: ChatSessionStatus = ChatSessionStatus.None,
    val isActive: Boolean = false,
    val error: MessagingError? = null,
)
