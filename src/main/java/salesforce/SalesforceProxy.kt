package salesforce

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/**
 * The chat SDK's push side as the container's push service calls it: it takes the chat's push
 * messages (true when the message was the chat's) and the device's push token.
 */
interface SalesforceProxy {
    fun handleRemoteMessage(context: Context, remoteMessage: RemoteMessage): Boolean

    suspend fun registerPushToken(context: Context, token: String)
}
