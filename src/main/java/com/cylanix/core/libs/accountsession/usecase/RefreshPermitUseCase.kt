/*
 * Refreshes an account permit over the auth API and lets concurrent callers share one refresh
 * while it is running. A lock guards the pending deferred: if it is missing or already finished, a
 * new one is stored and a coroutine is launched on the injected scope; otherwise the running one
 * is returned. The coroutine builds a JSON body from the session's auth and login tokens, a
 * geolocation token and the extend flag. It posts that body and turns the answer, or any thrown
 * exception, into a Success or Failure marker that completes the deferred.
 */
package com.cylanix.core.libs.accountsession.usecase

import api.AuthApi
import app.auth.RefreshableSession
import com.cylanix.core.libs.accountsession.requestcache.RequestCache
import com.cylanix.libs.geolocationsdk.contract.IGeolocationSdk
import ioc.ICoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import app.network2.NetworkClientHolder
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class RefreshPermitUseCase(
    private val retrofitFactory: NetworkClientHolder,
    private val coroutineScope: CoroutineScope,
    private val coreIoC: ICoreIoC,
    private val sessionApiProtector: RequestCache
) {

    /**
     * Kotlin's lazy is synchronized by default, so every caller gets the same monitor object for
     * the lock below.
     */
    private val refreshLock = lazy { Object() }
    /**
     * Deferred of the running or last refresh; it is read and replaced only while refreshLock is
     * held.
     */
    private var pendingRefresh: CompletableDeferred<Any>? = null

    // Callers share the running refresh until it completes
    fun refresh(
        session: RefreshableSession,
        extendSession: Boolean,
        productKey: String
    ): Deferred<Any> {
        synchronized(refreshLock.value) {
            val current = pendingRefresh
            // A finished deferred is never reused, so the next call sends a new request. A caller
            // that arrives mid-refresh gets the running deferred, and its own session,
            // extendSession and productKey are ignored.
            if (current == null || current.isCompleted) {
                return CompletableDeferred<Any>().also { deferred ->
                    pendingRefresh = deferred
                    coroutineScope.launch {
                        refreshAndComplete(productKey, deferred, session, extendSession)
                    }
                }
            }
            return current
        }
    }

    private suspend fun refreshAndComplete(
        productKey: String,
        deferred: CompletableDeferred<Any>,
        session: RefreshableSession,
        extendSession: Boolean
    ) {
        // The deferred never completes exceptionally. It yields the Success or the Failure object
        // itself.
        when (val result = getSession(productKey, session, extendSession)) {
            is Success -> deferred.complete(result)
            is Failure -> deferred.complete(result)
        }
    }

    private suspend fun getSession(
        productKey: String,
        session: RefreshableSession,
        extendSession: Boolean
    ): SessionMarker {
        // Failures from building the body, creating the API or the call are caught below and
        // mapped by ExceptionErrorResponseMapper, so getSession returns a Failure instead of
        // throwing.
        try {
            val requestBody = buildRequestBody(session, extendSession)
            val retrofit = retrofitFactory.lazyApi.value
            val authResponse =
                retrofit.create(AuthApi::class.java)
                    .refreshAccountPermit(productKey, requestBody)

                // The success part wins, then the error part, and an UnknownErrorResponse is used
                // when neither is set. optBoolean gives false for a missing isPanicLogout, and an
                // empty or missing profile label becomes null.
                return authResponse.success?.let { sessionResponse ->
                    val refreshableSession = SessionResponseMapper().map(sessionResponse)
                    Success(
                        session = refreshableSession,
                        isPanicLogout = sessionResponse.optBoolean("isPanicLogout"),
                        profileLabel = sessionResponse.optString("authSessionKeyProductProfileLabel").ifEmpty { null },
                    )
                } ?: authResponse.error?.let { errorResponse ->
                    Failure(
                        statusCode = errorResponse.statusCode,
                        errorBody = errorResponse.errorBody,
                        responseData = errorResponse.responseData
                    )
                } ?: run {
                    val errorResponse = UnknownErrorResponse()
                    Failure(
                        statusCode = errorResponse.statusCode,
                        errorBody = errorResponse.errorBody,
                        responseData = errorResponse.responseData
                    )
                }

        } catch (e: Exception) {
            val errorResponse = ExceptionErrorResponseMapper().map(e)
            return Failure(
                statusCode = errorResponse.statusCode,
                errorBody = errorResponse.errorBody,
                responseData = errorResponse.responseData
            )
        }
    }

    private suspend fun buildRequestBody(
        session: RefreshableSession,
        extendSession: Boolean
    ): RequestBody =
        JSONObject().apply {// Refresh payload
            put("authToken", session.authToken.jwt)
            put("loginToken", session.loginToken.jwt)
            // org.json drops a key that is put with a Kotlin null, so JSONObject.NULL keeps
            // geoToken in the payload as an explicit JSON null.
            put("geoToken", getGeolocationToken())
            put("extendSession", extendSession)
            put("refreshPermit", true)
        }.toString().toRequestBody()

    /**
     * Resolves IGeolocationSdk from the IoC container on each call and returns the token's
     * rawValue. It returns JSONObject.NULL when the SDK is not registered or gives no token.
     */
    private suspend fun getGeolocationToken() : Any =
        coreIoC.resolve(IGeolocationSdk::class.java)?.getGeolocationToken()?.let{
            it.rawValue
        } ?: JSONObject.NULL
}
