/*
 * Stand-in for a service that the container screen's view model uses, until its area is in the
 * build: the support chat's push side (the Salesforce chat SDK's push handler). The chat's push side takes no push
 * message and registers no token.
 */
package com.cylanix.container.standins

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import salesforce.SalesforceProxy

class SalesforceChatStandIn : SalesforceProxy {
    override fun handleRemoteMessage(context: Context, remoteMessage: RemoteMessage): Boolean = false

    override suspend fun registerPushToken(context: Context, token: String) {}
}
