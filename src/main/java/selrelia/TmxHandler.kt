/*
 * Dispatches a WebView message to one of four behaviours chosen by kind, casting the receiver to
 * the plugin type that behaviour needs. Kind 0 reads a sessionId from the JSON payload, hands the
 * deferred to the profiler's helper and starts profiling. Kind 1 checks the token and API URL,
 * launches the Incode ID-scan flow and answers the deferred from an observer that removes itself.
 * Kind 2 forwards to a handler looked up by method name, and any other kind merges a modal patch
 * into the stored config of the target modal.
 */
package selrelia

import app.config3.ConfigProvider
import com.cylanix.core.libs.accountcommon.toProductKey
import com.cylanix.container.ContainerWebViewPlugin
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import com.cylanix.core.libs.accountverification.incode.ErrorResult
import com.cylanix.core.libs.accountverification.incode.IncodeFlowDependencies
import com.cylanix.core.libs.accountverification.incode.IncodeIDScanFailureResult
import com.cylanix.core.libs.accountverification.incode.IncodeOnboardingNotifier
import com.cylanix.core.libs.velbevo.utils.applyPatch
import com.cylanix.android.awtmx.TmxProfiler
import com.cylanix.coremodules.webview.CoreWebViewApi
import com.cylanix.coremodules.webview.plugins.WebViewPlugin
import messaging.MessageHandler
import idscan.IncodeIdScanPlugin
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import messaging.isAllowedMessage
import modalpatch.parseModalPatch
import modalplugin.VelbeVoPlugin
import org.json.JSONObject

/**
 * The receiver must match the type its kind casts to, or the cast throws ClassCastException before
 * any work is done.
 */
class TmxHandler(private val receiver: WebViewPlugin, private val kind: Int) : MessageHandler { override fun invoke(webView: CoreWebViewApi, topic: String, method: String, payload: String?, deferred: CompletableDeferred<String>?): Unit = when (kind) {
    0 -> (receiver as TmxProfiler).let { csp ->

        AccountUmObservability.log(AccountUseCases.tmxStart, null)
        when {
            // Without a deferred nothing could receive the result, so only the start is logged and
            // profiling is not started.
            deferred == null -> Unit
            payload == null -> deferred.cancel(CancellationException("Missing payload with sessionId"))
            else -> {
                val map = buildMap {
                    // A payload that is not a JSON object leaves the map empty, so it ends in the
                    // missing-sessionId cancellation below.
                    try {
                        val json = JSONObject(payload)
                        json.keys().forEach { key ->
                            put(key, json.get(key))
                        }
                    } catch (e: Exception) {
                        emptyMap<String, Any>()
                    }
                }

                // The cast throws if sessionId is present but not a string, for example
                // {"sessionId":42} or a JSON null.
                val sessionId = map["sessionId"] as String?
                if (sessionId == null) {
                    deferred.cancel(CancellationException("Missing sessionId from payload"))
                } else {
                    // The deferred is registered with the helper before profiling starts; this
                    // handler never completes it itself.
                    csp.helper.add(deferred)
                    csp.host.startProfiling(sessionId)
                }
            }
        }
    }
    // Unlike kind 0, a non-blank payload that is not valid JSON makes the JSONObject constructor
    // throw out of invoke.
    1 -> (receiver as IncodeIdScanPlugin).let { csp ->

        val config = payload?.takeIf { it.isNotBlank() }?.let { JSONObject(it) }

        // getString throws for a missing key, which runCatching turns into null; a blank value is
        // treated as missing too.
        val token  = config?.let { runCatching { it.getString("token") }.getOrNull() }
            ?.takeIf { it.isNotBlank() }

        val apiUrl = config?.let { runCatching { it.getString("apiURL") }.getOrNull() }
            ?.takeIf { it.isNotBlank() }

        val useE2eMocks = config?.let { runCatching { it.getBoolean("enableMocks") }.getOrNull() } ?: false   // use the real flow by default
        // Only the presence of token and URL is logged, never their values.
        AccountUmObservability.log(
            AccountUseCases.incodeIdScanStart,
            mapOf(
                "hasToken" to !token.isNullOrBlank(),
                "api_url" to !apiUrl.isNullOrBlank()
            )
        )
        val deps = csp.incodeFlow

        when {

            // The token is checked first, so a payload missing both token and URL reports only
            // INVALID_TOKEN.
            token.isNullOrBlank() -> {
                val failure = IncodeIDScanFailureResult.INVALID_TOKEN
                // Failures complete the deferred rather than cancel it, so the WebView gets a body
                // like {"failure":{"type":...,"message":"Invalid Token"}}.
                deferred?.complete(
                    JSONObject(mapOf(
                        "failure" to mapOf(
                            "type" to failure.type,
                            "message" to "Invalid Token"
                        )
                    )).toString()
                )

            }

            apiUrl.isNullOrBlank() -> {
                val failure = IncodeIDScanFailureResult.INVALID_API_URL
                deferred?.complete(
                    JSONObject(mapOf(
                        "failure" to mapOf(
                            "type" to failure.type,
                            "message" to "Invalid API URL"
                        )
                    )).toString()
                )
            }

            else -> {

                // Launch the Incode flow; a missing context throws
                val appDomain = webView.config?.appDomain
                    ?: deps.coreIoC.resolve(ConfigProvider::class.java)?.getCurrentConfig()?.appDomain
                    ?: run {
                        // With no appDomain in either the WebView config or the ConfigProvider,
                        // this failure is returned and the flow never launches.
                        val failure = IncodeIDScanFailureResult.MISSING_APPDOMAIN
                        deferred?.complete(
                            JSONObject(mapOf(
                                "failure" to mapOf(
                                    "type" to failure.type,
                                    "message" to "Missing AppDomain in WebView config or ICoreConfig"
                                )
                            )).toString()
                        )
                        // Leaves the kind-1 let block, skipping both the launch and the observer
                        // registration.
                        return@let
                    }

                // The flow is launched before the observer below is registered; useE2eMocks is
                // passed as v2Enabled.
                deps.launchIncodeFlowUseCase.invoke(
                    context = requireNotNull(deps.coreIoC.resolve(ConfigProvider::class.java)?.context) {
                        "Please ensure that context is registered on ICoreConfig"
                    },
                    token = token,
                    apiUrl = apiUrl,
                    v2Enabled = useE2eMocks,
                    brandTag = appDomain.toProductKey()
                )

                // Bridge the observer result to the WebView promise
                var cleanup: (() -> Unit)? = null

                // Registration returns a cleanup handle that removes the observer again.
                cleanup = IncodeOnboardingNotifier.registerObserver { result: Result<Map<String, Any?>> ->
                    result.onSuccess { deferred?.complete(JSONObject(it).toString()) }
                    // A second complete on the same deferred has no effect, so only the first
                    // result reaches the WebView.
                    result.onFailure { deferred?.complete(ErrorResult(IncodeIDScanFailureResult.UNKNOWN_ERROR, "Unknown Error - " + it.message).token) }
                    // The observer removes itself after its first result; a failure is answered
                    // as {"failure":{...}}, like the notifier's own errors.
                    cleanup?.invoke()
                }
            }
        }
        // Ends the case with Unit, so the let block yields Unit like the other cases.
        Unit
    }
    2 -> (receiver as ContainerWebViewPlugin).let { csp ->
        val logger = csp.logger

        logger.debug("Received onMessage - Topic: $topic, Method: $method, Payload: $payload")

        // Handlers are matched by exact method name; the topic is only logged.
        val handler = csp.plugin.handlers[method]
        if (handler != null) {
            handler.invoke(payload, deferred)
        } else {
            // An unknown method is only logged, and the deferred is not completed here.
            logger.e("PluginInstaller", "Method not found: $method")
        }
    }
    else -> (receiver as VelbeVoPlugin).let { overlay ->
        val allowed = overlay.supportedMethods()
        val bases = overlay.configs
        // Messages that are not allowed or have no payload are ignored. runCatching drops any
        // exception from parsing or merging without reporting it.
        if (isAllowedMessage(topic, method, allowed) && payload != null) {
            runCatching {
                val patch = parseModalPatch(payload)
                if (patch != null) {
                    // The patch targets the active modal if there is one, else the first key in
                    // configs; with neither, nothing changes.
                    val targetId = overlay.activeModalId.invoke() ?: bases.keys.firstOrNull()
                    val base = targetId?.let(bases::get)
                    if (targetId != null && base != null) {
                        val merged = base.applyPatch(patch)
                        // An unchanged merge is neither stored nor reported, so onConfigChanged
                        // fires only when equals finds a difference.
                        if (merged != base) {
                            // The map is updated before the listener runs, so the listener sees
                            // the merged config already stored.
                            bases[targetId] = merged
                            overlay.onConfigChanged.invoke(targetId, merged)
                        }
                    }
                }
            }
        }
    }
}
}
