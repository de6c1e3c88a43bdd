package com.cylanix.coremodules.px

import android.app.Application
import kotlinx.coroutines.flow.MutableSharedFlow
import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenChallengeResult
import model.ConfigEmpty
import model.ConfigHeaders
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import pxcontract.ConfigEvent
import app.config4.ConfigNode
import pxcontract.NoConfigNode
import java.net.URL

class BasePx(
    val cookiesPlugin: PxCookiePlugin,
    val wrapper: PxWrapper,
    private val eventLogger: MutableSharedFlow<Any>,
    val scope: CoroutineScope,
    internal val logEventUseCase: LogEventUseCase,
) : PxRequestHandler {
    var appId: String = ""

    /**
     * Starts the PX SDK for [appId]. When it reports, the cookie plugin takes the visitor id before
     * [onInitialised] runs, and a failed start is logged after it.
     */
    fun start(application: Application, appId: String, onInitialised: (Boolean) -> Unit) {
        this.appId = appId
        EvreRen.start(application, appId) { initialised ->
            cookiesPlugin.updateVid(getPxAppId())
            onInitialised(initialised)
            if (!initialised) {
                logEvent("failed-to-initialise-evreren-sdk", mapOf("appId" to appId))
            }
        }
    }

    override fun getRequestHeaders(url: String): Map<String, String?> {
        EvreRen.registerOutgoingUrlRequest(url, appId)

        // Log the URL without its query string
        val urlForLog = runCatching {
            // If parsing throws, the fallback keeps everything before the first "?", so "a/b?x=1"
            // logs as "a/b".
            val parsedUrl = URL(url)
            "${parsedUrl.protocol}://${parsedUrl.host}${parsedUrl.path}"
        }.getOrElse { url.split("?").first() }

        // Masking happens on a copy, so callers still get the real X-PX-AUTHORIZATION value; only
        // the logged map shows "***".
        val headers = EvreRen.headersForURLRequest(appId).orEmpty()
        val sanitizedHeaders = headers.toMutableMap()
        if (sanitizedHeaders["X-PX-AUTHORIZATION"] != null) {
            sanitizedHeaders["X-PX-AUTHORIZATION"] = "***"
        }
        logEvent("get-request-headers", mapOf("url" to urlForLog, "headers" to sanitizedHeaders.toString()))

        return headers
    }

    override fun getPxAppId(): String {
        return EvreRen.vid(appId) ?: ""
    }

    override suspend fun handleFailedRequest(
        statusCode: Int,
        responseBody: String,
    ): ConfigNode {
        logEvent(
            "handle-failed-request",
            mapOf(
                "statusCode" to statusCode.toString(),
                "responseBody" to responseBody
            )
        )
        // Completed from the EvreRen callback; the await below suspends until that callback
        // supplies a result.
        val deferred = CompletableDeferred<ConfigNode>()
        val handleResponse: Boolean = EvreRen.handleResponse(
            responseBody,
            appId
        ) { result ->
            deferred.complete(result.toConfigNode())
        }

        // False means no challenge, so return NoConfigNode at once instead of awaiting the
        // deferred.
        if (!handleResponse) {
            logEventUseCase.log("captcha-requested-failure", mapOf("msg" to "handleResponse is null -> No challenge"))
            return NoConfigNode
        } else {
            logEventUseCase.log("captcha-requested")
        }

        eventLogger.emit(ConfigEvent("captcha-requested"))

        val newNode: ConfigNode = deferred.await()

        eventLogger.emit(ConfigEvent("captcha-closed"))

        return newNode
    }

    /** A solved challenge retries with the SDK's new headers; a cancelled one keeps the response. */
    private fun EvreRenChallengeResult.toConfigNode(): ConfigNode = when (this) {
        EvreRenChallengeResult.SOLVED -> ConfigHeaders(EvreRen.headersForURLRequest(appId).orEmpty())
        EvreRenChallengeResult.CANCELLED -> ConfigEmpty()
    }

    /**
     * The event emission runs asynchronously on scope, while the log call runs on the caller's
     * thread before returning.
     */
    internal fun logEvent(name: String, data: Map<String,String>?) {
        scope.launch {
            eventLogger.emit(ConfigEvent(name))
        }

        logEventUseCase.log(name, data)
    }
}
