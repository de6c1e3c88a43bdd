/*
 * Handles web view messages for biometric credential methods. Each message is logged, its optional
 * JSON payload is parsed, and it is rejected unless the payload carries a non-blank namespace.
 * Accepted messages are dispatched to the plugin on the plugin's coroutine scope. The plugin's
 * pendingPromises map keeps one promise per method, so a call that arrives while an earlier
 * promise for the same method is still active waits for that promise and reuses its result.
 * GET_AVAILABILITY is answered in this class; other known methods are handed to plugin functions,
 * and unknown names cancel the caller's promise.
 */
package com.cylanix.core.libs.accountbiometrics

import android.os.Build
import com.cylanix.core.libs.accountbiometrics.model.BiometricCapabilityMethods
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import com.cylanix.coremodules.webview.CoreWebViewApi
import extensions.getOrNull
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import messaging.MessageHandler
import org.json.JSONObject

internal class OnMessageHandler(private val plugin: AccountBiometricsCoreWebViewPlugin) :
    MessageHandler {

    override fun invoke(
        webView: CoreWebViewApi,
        scriptName: String,
        methodName: String,
        params: String?,
        promiseRef: CompletableDeferred<String>?,
    ) {
        AccountUmObservability.log(
            AccountUseCases.biometricsMessageEvent,
            mapOf(
                "method" to methodName,
                "hasPayload" to params.isNullOrBlank().not(),
            ),
        )
        // A null or blank params string gives a null payload. A non-blank string that is not valid
        // JSON makes the JSONObject constructor throw before any promise is handled.
        val payload = params?.takeIf { it.isBlank().not() }?.let { JSONObject(it) }
        // This is null when no entry's rawName matches; that case reaches the else branch below.
        val method = BiometricCapabilityMethods.entries.find { it.rawName == methodName }
        val namespace = payload?.getOrNull { it.getString("namespace") }
        // The namespace is checked before the method, so an unknown method without a namespace is
        // cancelled with the namespace message.
        if (namespace.isNullOrBlank()) {
            promiseRef?.let { with(plugin) { it.cancelPromise("Payload does not include namespace") } }
            return
        }
        plugin.coroutineScope.launch {
            if (method != null) {
                // A request for the same method is still in flight: reuse its result
                val pending = plugin.pendingPromises[method]
                // isActive is false once a promise is completed or cancelled, so a promise left
                // over from a finished call is replaced rather than awaited.
                if (pending != null && pending.isActive) {
                    val result = pending.await()
                    promiseRef?.complete(result)
                    return@launch
                }
                // This call's promise becomes the one that later calls for the same method await;
                // a call without a promise leaves none pending.
                if (promiseRef != null) {
                    plugin.pendingPromises[method] = promiseRef
                } else {
                    plugin.pendingPromises.remove(method)
                }
            }
            when (method) {
                BiometricCapabilityMethods.GET_AVAILABILITY -> {
                    val availability =
                        plugin.getBiometricsAvailabilityUseCase.checkAvailability(
                            namespace,
                        )
                    // The promise is looked up in the map rather than taken from promiseRef, so a
                    // call without a promise completes nothing. The result has the form
                    // {"biometrics": availability name, "manufacturer": device maker}.
                    plugin.pendingPromises[BiometricCapabilityMethods.GET_AVAILABILITY]?.complete(
                        JSONObject().apply {
                            put(
                                "biometrics",
                                availability.name,
                            )
                            put("manufacturer", Build.MANUFACTURER)
                        }.toString(),
                    )
                }

                BiometricCapabilityMethods.SET_CREDENTIALS -> {
                    plugin.setCredentials(namespace, payload)
                }

                BiometricCapabilityMethods.GET_CREDENTIALS -> {
                    plugin.getCredentials(namespace)
                }

                BiometricCapabilityMethods.DELETE_CREDENTIALS -> {
                    plugin.deleteCredentials(namespace)
                }

                BiometricCapabilityMethods.PROMOTE_AND_SET_CREDENTIALS -> {
                    plugin.promoteAndSetCredentials(namespace, payload)
                }

                else -> {
                    // This branch covers a null method and any entry that has no branch above.
                    promiseRef?.let {
                        with(plugin) { it.cancelPromise("Unsupported method found - $methodName") }
                    }
                }
            }
        }
    }
}
