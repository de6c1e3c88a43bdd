package app.garlatia

import android.content.Context
import app.salesforce.chat.ChatSession
import chat.ChatConfig
import java.util.UUID

/** Makes the chat session of a conversation, and holds the last one made. */
class MessagingClientFactory {
    var instance: ChatSession? = null
        private set

    fun create(context: Context, chatConfig: ChatConfig, conversationId: UUID): ChatSession =
        ChatSession(context, chatConfig, conversationId).also { instance = it }
}
