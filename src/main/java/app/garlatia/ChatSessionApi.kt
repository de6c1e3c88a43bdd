package app.garlatia

import app.salesforce.chat.ChatSession
import kotlinx.coroutines.flow.MutableStateFlow
import messaging.state.SessionState

/** The chat manager as GarlaTia drives it: the session's state, the open session, and ending the chat. */
interface ChatSessionApi {
    val sessionStatusFlow: MutableStateFlow<SessionState>

    val chatSession: ChatSession?

    suspend fun endChat()
}
