package com.cylanix.libs.umnotifications.plugins

import com.cylanix.coremodules.webview.CoreWebViewApi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import messaging.MessageHandler

/**
 * Routes web-view bridge calls by method name to the matching notifications handler; each handler
 * reports back through the promise.
 */
class NotificationsMethodRouter(val plugin: NotificationsPlugin) : MessageHandler {
    override fun invoke(
        coreWebViewApi: CoreWebViewApi,
        dispatch: String,
        method: String,
        payload: String?,
        promise: CompletableDeferred<String>?
    ) {
        // Each handler runs in its own coroutine on the plugin scope, so invoke returns at once
        // and results arrive later through the promise.
        plugin.scope.apply {
            // A method name not listed here launches nothing and leaves the promise neither
            // completed nor cancelled.
            when (method) {
                "getInboxCount" -> launch { getInboxCount(plugin, promise) }
                "getInboxMessages" -> launch { getInboxMessages(plugin, payload, promise) }
                "markInboxItemAsRead" -> launch { markInboxItemAsRead(plugin, payload, promise) }
                "markInboxItemAsClicked" -> launch { markInboxItemAsClicked(plugin, payload, promise) }
                "openInbox" -> launch { openInbox(plugin, promise) }
                "requestNotificationsPermissions" -> launch { requestNotificationsPermissions(plugin, promise) }
                "setUser" -> launch { setUser(plugin, payload, promise) }
                "setEmail" -> launch { setEmail(plugin, payload, promise) }
                "setEmailSubscription" -> launch { setEmailSubscription(plugin, payload, promise) }
                "setEmailAddressable" -> launch { setEmailAddressable(plugin, payload, promise) }
                "setMobileNumber" -> launch { setMobileNumber(plugin, payload, promise) }
                "setSmsSubscription" -> launch { setSmsSubscription(plugin, payload, promise) }
                "setSmsAddressable" -> launch { setSmsAddressable(plugin, payload, promise) }
                "setWhatsappNumber" -> launch { setWhatsappNumber(plugin, payload, promise) }
                "setWhatsappSubscription" -> launch { setWhatsappSubscription(plugin, payload, promise) }
                "setWhatsappAddressable" -> launch { setWhatsappAddressable(plugin, payload, promise) }
                "setLanguage" -> launch { setLanguage(plugin, payload, promise) }
                "setTimezone" -> launch { setTimezone(plugin, payload, promise) }
                "logEvent" -> launch { logEvent(plugin, payload, promise) }
                "setCustomUserAttributes" -> launch { setCustomUserAttributes(plugin, payload, promise) }
                "removeCustomUserAttribute" -> launch { removeCustomUserAttribute(plugin, payload, promise) }
            }
        }
    }
}
