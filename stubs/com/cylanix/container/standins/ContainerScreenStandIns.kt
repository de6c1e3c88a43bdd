/*
 * Stand-ins for two services that the container screen's view model uses, until their areas are
 * in the build: the account module's session check (DefaultAccountProvider over the account SDK)
 * and the support chat's push side (the Salesforce chat SDK's push handler). With no account module no one is
 * signed in, so there is no session to check; the chat's push side takes no push message and registers no token.
 */
package com.cylanix.container.standins

import account.AccountProvider
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import salesforce.SalesforceProxy

class SignedOutAccountProvider : AccountProvider {
    override suspend fun invoke() {}
}

class SalesforceChatStandIn : SalesforceProxy {
    override fun handleRemoteMessage(context: Context, remoteMessage: RemoteMessage): Boolean = false

    override suspend fun registerPushToken(context: Context, token: String) {}
}
