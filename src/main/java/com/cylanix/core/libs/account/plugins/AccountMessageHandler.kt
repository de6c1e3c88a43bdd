/*
 * Routes web view bridge messages to one of two plugins, chosen by the integer given at
 * construction. For the account plugin, most methods are launched on the plugin's coroutine scope
 * and answer through the completion deferred. The exceptions are clearSession and keepAlive, which
 * run on the calling thread and either complete with an empty string or cancel on exception. For
 * the app settings plugin, a permitted message whose JSON has a title, a message and two button
 * texts becomes an alert. That alert is shown by the IVelbeVo presenter resolved from the plugin's
 * container, and its approve button opens the app settings.
 */
package com.cylanix.core.libs.account.plugins

import messaging.MessageHandler
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import com.cylanix.core.libs.accountcommon.usecase.DeleteSessionReasons
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingContent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import velbevo.IVelbeVo
import velbevo.VelbeVoAlertConfig
import velbevo.VelbeVoAlertCta
import org.json.JSONObject

// kind 0 serves the account plugin, any other value the app settings plugin
internal class AccountMessageHandler(
    private val plugin: WebViewPlugin,
    private val kind: Int,
) : MessageHandler {
    /**
     * The plugin is cast to AccountPlugin or AppSettingsPlugin according to kind, so pairing a
     * plugin with the wrong kind throws ClassCastException on the first message.
     */
    override fun invoke(
        webView: CoreWebViewApi,
        topic: String,
        method: String,
        payload: String?,
        completion: CompletableDeferred<String>?,
    ) {
        when (kind) {
            0 -> {
                val accountPlugin = plugin as AccountPlugin
                val account = accountPlugin.account
                val scope = accountPlugin.scope
                // This stays null when the web view has no config, and the nullable domain is
                // passed through to every account call.
                val appDomain = webView.getConfig()?.appDomain

                when (method) {
                    "getUserAsync" -> scope.launch {
                        // The launch returns at once, and the completion is fulfilled later inside
                        // the coroutine; a missing payload is passed on as an empty string.
                        accountPlugin.resolveUserForPayload(payload.orEmpty(), appDomain, completion)
                    }

                    "getSessionAsync" -> scope.launch {
                        accountPlugin.resolveSession(payload.orEmpty(), appDomain, completion)
                    }

                    "acceptTermsAsync" -> scope.launch {
                        accountPlugin.acceptTerms(
                            appDomain,
                            completion
                        )
                    }

                    "verifyUserAsync" -> scope.launch {
                        accountPlugin.verifyUser(appDomain, completion)
                    }

                    "setupMFAAsync" -> scope.launch {
                        accountPlugin.setupMFA(appDomain, completion)
                    }

                    "getAuthenticationStatus" -> scope.launch {
                        accountPlugin.fetchAuthenticationStatus(appDomain, completion)
                    }

                    "clearSession" -> {
                        try {
                            // The call runs synchronously; if it throws, the exception message
                            // becomes a cancellation, so the page's promise is rejected rather
                            // than left pending.
                            account.sessionManager.clearSession(
                                true,
                                DeleteSessionReasons.OTHER,
                            )
                            completion?.complete("")
                        } catch (e: Exception) {
                            completion?.cancel(CancellationException(e.message))
                        }
                    }

                    "keepAlive" -> {
                        try {
                            // Reports user activity to the account and, like clearSession, answers
                            // with an empty string.
                            account.onUserInteractionDetected()
                            completion?.complete("")
                        } catch (e: Exception) {
                            completion?.cancel(CancellationException(e.message))
                        }
                    }

                    else -> {
                        //no-op
                    }
                }

                // A method not named above falls through to here without touching the completion.
                return Unit
            }
            else -> {
                val appSettingsPlugin = plugin as AppSettingsPlugin
                // Nothing happens unless ResponsibleGamingContent allows this topic and method for
                // the plugin's capability.
                if (ResponsibleGamingContent.isCapabilityAllowed(appSettingsPlugin.capability, topic, method)) {
                    // A bound reference, so the alert's approve action calls openAppSettings on
                    // this plugin instance.
                    val approveOnClick = appSettingsPlugin::openAppSettings
                    if (payload.isNullOrBlank()) return Unit

                    // Payload text that is not a JSON object, such as "abc" or "[1]", makes the
                    // constructor throw; runCatching turns that into null, and the method returns
                    // silently.
                    val payloadJson = runCatching { JSONObject(payload) }.getOrNull() ?: return Unit
                    // Only whether each field is present is logged, never the texts themselves.
                    AccountUmObservability.log(
                        AccountUseCases.appSettingsAlert,
                        mapOf(
                            "hasTitle" to (payloadJson.optNonBlankString("title") != null),
                            "hasMessage" to (payloadJson.optNonBlankString("message") != null),
                            "hasSettingsCtaText" to (payloadJson.optNonBlankString("settingsCtaText") != null),
                            "hasDeclineCtaText" to (payloadJson.optNonBlankString("declineCtaText") != null),
                        ),
                    )

                    val modalData = payloadJson?.run {
                        val title = payloadJson.optNonBlankString("title")
                        val description = payloadJson.optNonBlankString("message")
                        val approveTitle = payloadJson.optNonBlankString("settingsCtaText")
                        val declineTitle = payloadJson.optNonBlankString("declineCtaText")

                        // All four texts must be non-blank; for example, a payload with a title
                        // and a message but "declineCtaText": " " yields null here, so no alert is
                        // shown.
                        if (title != null &&
                            description != null &&
                            approveTitle != null &&
                            declineTitle != null
                        ) {
                            // The decline button is given an empty action, and neither button is
                            // marked destructive.
                            VelbeVoAlertConfig(
                                titleText = title,
                                messageText = description,
                                defaultAction = VelbeVoAlertCta(
                                    text = approveTitle,
                                    action = approveOnClick,
                                    destructive = false,
                                ),
                                secondaryAction = VelbeVoAlertCta(text = declineTitle, action = {}, destructive = false),
                            )
                        } else null
                    } ?: return Unit

                    // This lookup happens after logging, so a missing presenter throws only once a
                    // complete payload has arrived.
                    val presenter = appSettingsPlugin.coreIoC.resolve(IVelbeVo::class.java)
                        ?: throw IllegalArgumentException("Please ensure that IVelbeVo is registered on CoreIoC")

                    // No value is sent back through the completion on this path.
                    presenter.showAlert(modalData)
                }

                return Unit
            }
        }
    }
}
