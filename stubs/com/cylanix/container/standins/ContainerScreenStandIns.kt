/*
 * Stand-ins for two services that the container screen's view model uses, until their areas are
 * in the build: the account module's session check (DefaultAccountProvider over the account SDK)
 * and the support chat (the Salesforce chat SDK). With no account module no one is signed in, so
 * there is no session to check; a chat request is only logged, and the chat's push side takes no
 * push message and registers no token.
 */
package com.cylanix.container.standins

import account.AccountProvider
import android.content.Context
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import salesforce.OpenSalesforceChatUseCase
import salesforce.SalesforceProxy

class SignedOutAccountProvider : AccountProvider {
    override suspend fun invoke() {}
}

class SalesforceChatStandIn : OpenSalesforceChatUseCase, SalesforceProxy {
    override suspend fun invoke(conversationId: String) {
        Log.i("SalesforceChatStandIn", "chat not in the build; conversation $conversationId not opened")
    }

    override fun handleRemoteMessage(context: Context, remoteMessage: RemoteMessage): Boolean = false

    override suspend fun registerPushToken(context: Context, token: String) {}
}
