package chat.overlay

import kotlinx.coroutines.flow.StateFlow
import messaging.state.SessionState
import salesforce.ChatAction

/**
 * What the chat overlay shows: the chat's event screen group, the session state it follows, and
 * the actions behind its open and end buttons.
 */
data class OverlayConfig(
    val screenGroup: Any?,
    val sessionState: StateFlow<SessionState>,
    val openChatAction: ChatAction,
    val endChatAction: ChatAction,
)
