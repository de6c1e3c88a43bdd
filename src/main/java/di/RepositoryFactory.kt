package di

import android.content.Context
import app.garlatia.ConversationStorage2
import app.garlatia.MessagingClientFactory

/** Makes the chat manager's stores: the saved conversation id and the chat sessions it opens. */
class RepositoryFactory {
    fun createConversationStore(context: Context): ConversationStorage2 = ConversationStorage2(context)

    fun createPushRegistrationRepository(): MessagingClientFactory = MessagingClientFactory()
}
