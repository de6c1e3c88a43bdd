/*
 * Routes named calls from the web view to the notification handlers, launching each one as a
 * coroutine in plugin.scope so that invoke returns before the work finishes. The same promise is
 * passed to the chosen handler, and the handlers shown here either complete it or cancel it.
 * Handlers are top-level suspend functions, action objects started through run(), or methods on
 * the plugin itself. The payload is forwarded unchanged, so each handler does its own parsing and
 * checks for required fields.
 */
package com.cylanix.libs.umnotifications.plugins

import com.cylanix.coremodules.webview.CoreWebViewApi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import messaging.MessageHandler

class NotificationsMethodRouter(val plugin: UmNotificationsPlugin2) : MessageHandler {
    override fun invoke(
        coreWebViewApi: CoreWebViewApi,
        dispatch: String,
        method: String,
        payload: String?,
        promise: CompletableDeferred<String>?
    ) {
        // apply makes the scope the receiver, so each launch below starts its own coroutine in
        // that scope rather than running the handler on the caller's thread.
        plugin.scope.apply {
            // A method name that matches no branch launches nothing, so its promise is left
            // neither completed nor cancelled.
            when (method) {
                "getInboxCount" -> launch { getInboxCount(plugin, promise) }
                "getInboxMessages" -> launch { getInboxMessages(plugin, payload, promise) }
                "markInboxItemAsRead" -> launch { markInboxItemAsRead(plugin, payload, promise) }
                "markInboxItemAsClicked" -> launch { MarkInboxItemAsClicked(plugin, payload, promise).run() }
                "openInbox" -> launch { openInbox(plugin, promise) }
                "requestNotificationsPermissions" -> launch { OnMessageDispatch(plugin, promise).run() }
                "setUser" -> launch { plugin.onMessageSetUser(payload, promise) }
                "setEmail" -> launch { SetEmailAction(plugin, payload, promise).run() }
                "setEmailSubscription" -> launch { plugin.handleSetEmailSubscription(payload, promise) }
                "setEmailAddressable" -> launch { plugin.handleSetEmailAddressable(payload, promise) }
                "setMobileNumber" -> launch { SetMobileNumberAction(plugin, payload, promise).run() }
                "setSmsSubscription" -> launch { plugin.handleSetSmsSubscription(payload, promise) }
                "setSmsAddressable" -> launch { plugin.handleSetSmsAddressable(payload, promise) }
                "setWhatsappNumber" -> launch { plugin.onMessageSetWhatsappNumber(payload, promise) }
                "setWhatsappSubscription" -> launch { plugin.onMessageSetWhatsappSubscription(payload, promise) }
                "setWhatsappAddressable" -> launch { plugin.onMessageSetWhatsappAddressable(payload, promise) }
                "setLanguage" -> launch { SetLanguageAction(plugin, payload, promise).run() }
                "setTimezone" -> launch { plugin.handleSetTimezone(payload, promise) }
                "logEvent" -> launch { plugin.onMessageLogEvent(payload, promise) }
                "setCustomUserAttributes" -> launch { plugin.onMessageSetCustomUserAttribute(payload, promise) }
                "removeCustomUserAttribute" -> launch { removeCustomUserAttribute(plugin, payload, promise) }
            }
        }
    }
}
