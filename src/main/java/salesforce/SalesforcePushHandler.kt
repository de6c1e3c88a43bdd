package salesforce

import android.content.Context
import com.cylanix.libs.salesforcelibrary.ChatNotificationShower
import com.cylanix.libs.salesforcelibrary.SalesforcePushClient
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.launch

/**
 * The chat's push messages: one that names a conversation (`conversation_id`, the extra that the container screen
 * opens the chat by) is shown as a banner that opens the chat on it; any other message is not the chat's.
 */
object SalesforcePushHandler {
    fun handleRemoteMessage(context: Context, remoteMessage: RemoteMessage): Boolean {
        val conversationId = remoteMessage.data["conversation_id"] ?: return false
        val appContext = context.applicationContext
        SalesforcePushClient.scope.launch { ChatNotificationShower(appContext, remoteMessage, conversationId)() }
        return true
    }
}

/** The chat's push side as the container's push service calls it, through [SalesforcePushClient]. */
object SalesforcePushProxy : SalesforceProxy {
    override fun handleRemoteMessage(context: Context, remoteMessage: RemoteMessage): Boolean =
        SalesforcePushClient.handleSalesforceRemoteMessage(context, remoteMessage)

    override suspend fun registerPushToken(context: Context, token: String) =
        SalesforcePushClient.sendTokenToSalesforce(context, token)
}
