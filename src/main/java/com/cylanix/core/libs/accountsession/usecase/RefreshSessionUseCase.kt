/*
 * Requests a session refresh from the auth API on the injected scope and exposes the raw Retrofit
 * response as a deferred. refreshAsync chains a second coroutine that awaits that deferred and
 * converts the response into a SessionOutcome. As a SessionListener, the class cancels the most
 * recent raw request whenever a session changes. A cancelled request then propagates as
 * cancellation of the outcome.
 */
package com.cylanix.core.libs.accountsession.usecase

import api.AuthApi
import app.auth.SessionNone
import app.auth.SessionOutcome
import app.auth.SessionRequest
import app.auth.SessionSuccess
import auth.SessionFailed
import auth.SessionUnknown
import com.cylanix.core.libs.accountsession.requestcache.RequestCache
import com.cylanix.core.libs.accountsession.store.SessionListener
import com.cylanix.libs.geolocationsdk.contract.IGeolocationSdk
import date.DateFormatter
import ioc.ICoreIoC
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import app.network2.NetworkClientHolder
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import org.json.JSONObject
import product.ProductKey

internal class RefreshSessionUseCase(
    private val retrofitFactory: NetworkClientHolder,
    private val coroutineScope: CoroutineScope,
    private val dateFormatter: DateFormatter,
    private val ioc: ICoreIoC,
    private val sessionApiProtector: RequestCache
) : SessionListener {
    /**
     * Only the latest getAsync deferred is kept. An earlier one is overwritten here and is no
     * longer cancelled by onSessionChanged.
     */
    private var pendingJob: CompletableDeferred<Any>? = null

    /**
     * Unlike the permit refresh, there is no sharing: each call starts its own request.
     */
    fun getAsync(request: SessionRequest): Deferred<Any> {
        val productKey = request.productKey
        return CompletableDeferred<Any>().also {
            pendingJob = it
            coroutineScope.launch {
                fetchSession(productKey, it,  request)
            }
        }
    }

    /**
     * The refreshed session as an outcome: a session from a successful answer, none on a 401 (the session
     * ended), a failure on another error, unknown when no answer came; cancelled with the request.
     */
    fun refreshAsync(request: SessionRequest): CompletableDeferred<SessionOutcome> {
        val raw = getAsync(request)
        return CompletableDeferred<SessionOutcome>().also { outcome ->
            coroutineScope.launch {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val data = (raw.await() as Response<ResponseBody>).toResponseData()
                    outcome.complete(
                        when {
                            // A successful answer whose body is missing, is not valid JSON or
                            // fails mapping still yields SessionFailed.
                            data.isSuccessful -> data.body
                                ?.let { runCatching { SessionResponseMapper().map(JSONObject(it)) }.getOrNull() }
                                ?.let(::SessionSuccess) ?: SessionFailed
                            data.code == 401 -> SessionNone
                            else -> SessionFailed
                        }
                    )
                } catch (e: CancellationException) {
                    // If onSessionChanged cancelled raw, await throws CancellationException, so
                    // the outcome is cancelled too rather than reported as unknown.
                    outcome.completeExceptionally(e)
                } catch (e: Exception) {
                    outcome.complete(SessionUnknown)
                }
            }
        }
    }

    /**
     * The productKey is ignored, so any product's change cancels the pending request.
     */
    override fun onSessionChanged(productKey: String) {
        pendingJob?.cancel()
    }

    private suspend fun fetchSession(
        productKey: ProductKey,
        deferred: CompletableDeferred<Any>,
        request: SessionRequest
    ) {
        try {
            val requestBody = JSONObject().apply {
                // The body carries only the geolocation token, and the product key is passed to
                // refreshSession separately.
                put("geoToken", getGeolocationToken())
            }.toString().toRequestBody()
            val authResponse = retrofitFactory.lazyApi.value
                .create(AuthApi::class.java)
                .refreshSession(productKey, requestBody)
            // If the deferred was already cancelled, complete returns false and the response is
            // dropped.
            deferred.complete(authResponse)
        } catch (e: Exception) {
            deferred.completeExceptionally(e)
        }
    }

    private suspend fun getGeolocationToken() : Any =
        ioc.resolve(IGeolocationSdk::class.java)?.getGeolocationToken()?.let{
            it.rawValue
        } ?: JSONObject.NULL
}
