/*
 * Handles bridge calls aimed at the plugin's prove capability. It parses the payload as JSON and
 * logs whether a token is present. On the plugin's coroutine scope it then calls
 * proveUseCase.authenticate and settles the caller's promise. On success the promise completes
 * with {"data":{"authId":...}}. Every other outcome cancels it with a CancellationException that
 * carries a reason. When the promise is null, the result is dropped.
 */
package com.cylanix.core.libs.accountprove

import com.cylanix.core.libs.accountcommon.usecase.AccountUmLog
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.libs.loggerum.contract.LogLevel
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingContent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CancellationException

class AuthTokenMessageHandler(private val plugin: AccountProvePlugin) :
    (CoreWebViewApi, String, String, String?, CompletableDeferred<String>?) -> Unit {
    override fun invoke(
        webViewApi: CoreWebViewApi, topic: String, method: String, payload: String?,
        promise: CompletableDeferred<String>?
    ) {

        // Calls for any other topic or method fall through, and their promise is left untouched.
        if (ResponsibleGamingContent.matchesCapability(
                plugin.pluginInfo, topic, method
            )
        ) {
            // A null payload becomes an empty object, which later fails with "Token is required".
            // Malformed JSON yields null, which fails with "Invalid payload".
            val jsonPayload = runCatching {
                if (payload != null) JSONObject(payload) else JSONObject()
            }.getOrNull()
            // True only when the payload parsed and its token is non-blank, as in {"token":"abc"}.
            // It feeds the hasAuthToken log field, not test mode.
            val valueTestMode = jsonPayload
                ?.let { json ->
                    when {
                        json.optString("token", "").isNotBlank() -> true
                        else -> false
                    }
                } ?: false

            AccountUmObservability.log(
                AccountUmLog(LogLevel.DEBUG, "prove auth has been passed via CoreWebView bridge"),
                mapOf(
                    "hasAuthToken" to valueTestMode,
                )
            )

            plugin.coroutineScope.launch() {
                if (jsonPayload == null) {
                    promise?.cancel(CancellationException("Invalid payload"))

                } else {
                    val authToken = runCatching { jsonPayload.optString("token", "") }.getOrNull()

                    if (authToken.isNullOrBlank()) {
                        promise?.cancel(CancellationException("Token is required"))

                    } else {
                        // A missing test_mode key defaults to false, so authentication targets the
                        // non-test environment.
                        val testMode = runCatching { jsonPayload.optBoolean("test_mode", false) }
                            .getOrDefault(false)
                        plugin.proveUseCase.authenticate(
                            isTestEnvironment = testMode,
                            proveToken = authToken
                        )
                            .onSuccess { authId ->
                                promise?.complete(
                                    JSONObject().put("data", JSONObject().put("authId", authId)).toString(),
                                )
                            }
                            .onFailure { throwable ->
                                promise?.cancel(
                                    CancellationException(throwable.message
                                        ?: "Unknown error during Prove.authenticate"),
                                )
                            }
                    }
                }
            }
        }
    }
}
