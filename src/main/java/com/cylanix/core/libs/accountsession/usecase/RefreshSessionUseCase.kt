package com.cylanix.core.libs.accountsession.usecase

import api.AuthApi
import app.auth.SessionRequest
import com.cylanix.core.libs.accountsession.requestcache.RequestCache
import com.cylanix.core.libs.accountsession.store.SessionListener
import com.cylanix.libs.geolocationsdk.contract.IGeolocationSdk
import date.DateFormatter
import ioc.ICoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import app.network2.NetworkClientHolder
import okhttp3.RequestBody.Companion.toRequestBody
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
     * Only the most recent request is tracked, so onSessionChanged can cancel only that one.
     */
    private var pendingJob: CompletableDeferred<Any>? = null

    /**
     * Every call starts its own request. Nothing is shared between callers.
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

    override fun onSessionChanged(productKey: String) {
        // Awaiters of the cancelled deferred get a CancellationException. The launched request
        // keeps running, and its later complete call has no effect.
        pendingJob?.cancel()
    }

    private suspend fun fetchSession(
        productKey: ProductKey,
        deferred: CompletableDeferred<Any>,
        request: SessionRequest
    ) {
        try {
            val requestBody = JSONObject().apply {
                put("geoToken", getGeolocationToken())
            }.toString().toRequestBody()
            val authResponse = retrofitFactory.lazyApi.value
                .create(AuthApi::class.java)
                .refreshSession(productKey, requestBody)
            // Completes with the raw response. Failures complete exceptionally, so callers must
            // handle a thrown error.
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
