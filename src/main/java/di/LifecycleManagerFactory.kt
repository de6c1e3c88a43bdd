package di

import app.chatstatus.ChatSessionHandler
import kotlinx.coroutines.flow.StateFlow
import messaging.state.SessionState
import salesforce.ChatAction

/** Makes what follows the app's activities while a chat runs, over the chat's state and actions. */
fun interface LifecycleManagerFactory {
    fun createChatSessionManager(
        messagingSessionStateFlow: StateFlow<SessionState>,
        eventStreamProvider: ChatAction,
        openChatAction: ChatAction,
        endChatAction: ChatAction,
    ): ChatSessionHandler
}
