/*
 * Exposes static entry points for Firebase messaging. Incoming remote messages go straight to
 * SalesforcePushHandler, and new tokens are forwarded to GarlaTia.setDeviceToken on a shared
 * background scope.
 */
package com.cylanix.libs.salesforcelibrary

import android.content.Context
import androidx.annotation.Keep
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.AppLogger
import salesforce.SalesforcePushHandler

@Keep
class SalesforcePushClient {
    companion object {
        /**
         * Logs any exception from token coroutines; together with SupervisorJob, one failed launch
         * neither cancels the scope nor stops later sends.
         */
        private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            AppLogger.e(throwable, "Exception in token scope")
        }

        // Scope for token operations (use IO dispatcher for background work)
        @JvmField
        val scope =
            CoroutineScope(
                SupervisorJob() + Dispatchers.IO + exceptionHandler,
            )

        @JvmStatic
        fun handleSalesforceRemoteMessage(
            context: Context,
            remoteMessage: RemoteMessage,
        ): Boolean = SalesforcePushHandler.handleRemoteMessage(context, remoteMessage)

        @JvmStatic
        fun sendTokenToSalesforce(
            context: Context,
            token: String,
        ) {
            AppLogger.d("FCM sendTokenToSalesforce")
            // Keeps only the application context so the coroutine does not hold the caller's
            // component after it ends.
            val applicationContext = context.applicationContext
            // Fire-and-forget: the function returns before the token is sent, and failures reach
            // only the log.
            scope.launch { GarlaTia.setDeviceToken(applicationContext, token) }
        }
    }
}
