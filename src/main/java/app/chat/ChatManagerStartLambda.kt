package app.chat

import app.garlatia.ChatSessionManager
import com.cylanix.libs.salesforcelibrary.GarlaTia

/* ends the chat through the chat manager; null when there is no manager */
internal suspend fun GarlaTia.endChatManager(): Unit? {
    val manager = garlaTiaManager as ChatSessionManager?

    if (manager == null) {
        // Null means no manager; Unit means endChat ran.
        return null
    }
    manager.endChat()
    return Unit
}
