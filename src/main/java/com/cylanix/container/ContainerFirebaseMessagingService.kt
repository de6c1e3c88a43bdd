/*
 * Receives Firebase Cloud Messaging pushes and token refreshes and passes them to the notification
 * handlers obtained from Koin. A message is offered in turn to UmNotifications (when the policy is
 * registered), to Braze (when the container store is initialized) and then to the Salesforce
 * proxy. It stops at the first handler that reports it handled; if none does, a warning is logged.
 * A new token goes to UmNotifications under the same registration check, and always to Salesforce
 * on a coroutine in the injected scope. Each dependency is resolved on first use, not when the
 * service is created.
 */
package com.cylanix.container

import android.util.Log
import com.braze.push.BrazeFirebaseMessagingService
import com.cylanix.libs.umnotifications.UmNotifications
import com.cylanix.unifiedmodules.notifications.domain.NotificationPolicy
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.context.ContainerStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import salesforce.SalesforceProxy

class ContainerFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Synchronized lazy: the Koin lookup runs once, on first access, even when several threads
     * reach it together.
     */
    private val notificationsWrapper: Lazy<ContainerStore> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ContainerStore>() }
    private val scope: Lazy<CoroutineScope> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<CoroutineScope>() }
    private val salesforceWrapper: Lazy<SalesforceProxy> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SalesforceProxy>() }
    private val notificationsDomain: Lazy<NotificationPolicy> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NotificationPolicy>() }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        var handled = false

        // Each handler is only asked when the previous one did not take the message
        if (notificationsDomain.value.isRegistered) {
            handled = UmNotifications.handleRemoteMessage(remoteMessage)
        }

        if (!handled && notificationsWrapper.value.isInitialized) {
            // A thrown exception and a null result from Braze both count as not handled, so the
            // message still reaches Salesforce.
            handled = try {
                BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
            } catch (e: Exception) {
                Log.e("NotificationsWrapper", "Braze SDK Exception", e)
                null
            } ?: false
        }

        if (!handled && salesforceWrapper.value.handleRemoteMessage(this, remoteMessage)) {
            handled = true
        }

        if (!handled) {
            Log.w("ContainerFCMService", "Received unhandled remote message: ${remoteMessage.messageId}")
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        if (notificationsDomain.value.isRegistered) {
            UmNotifications.updatePushToken(token)
        }
        // Launched without waiting, so onNewToken returns before Salesforce registration finishes.
        scope.value.launch {
            salesforceWrapper.value.registerPushToken(this@ContainerFirebaseMessagingService, token)
        }
    }

    companion object
}
