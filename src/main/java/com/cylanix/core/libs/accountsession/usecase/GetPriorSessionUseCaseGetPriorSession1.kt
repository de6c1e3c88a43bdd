/*
 * Fetches the prior session for an account session and hands the result to a waiting caller
 * through a CompletableDeferred. A Retrofit client is built from the use case's network holder,
 * the session's JWT is sent to the prior-session endpoint, and the HTTP outcome is logged. A 401
 * clears the stored session, any other non-2xx status yields null, and a 2xx body is parsed with
 * Gson. Exceptions anywhere in the block are caught by runCatching, logged, and turned into a null
 * completion, so they reach the caller as null rather than as a thrown error.
 */
package com.cylanix.core.libs.accountsession.usecase

import app.auth.RefreshableSession
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import com.cylanix.core.libs.accountcommon.usecase.DeleteSessionReasons
import com.cylanix.core.libs.accountsession.SessionManager
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import account.model.AccountSession
import account.model.PriorSession
import app.network2.NetworkClientHolder
import app.network2.NetworkRequestTag
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import sessionapi.PriorSessionApi

class GetPriorSessionUseCaseGetPriorSession1(
    private val useCase: GetPriorSessionUseCase,
    private val session: AccountSession,
    private val deferred: CompletableDeferred<PriorSession?>,
) {
    suspend operator fun invoke() {
        kotlin
            .runCatching {
                // 1. Create API
                val networkHolder: NetworkClientHolder = useCase.retrofitFactory
                val builder = Retrofit.Builder()
                // The holder's client is cast to OkHttpClient; if it is some other type, the
                // ClassCastException is caught below and the deferred completes with null.
                builder.client(networkHolder.okHttpClient.get() as OkHttpClient)
                builder.baseUrl(networkHolder.lazyApi.value.baseUrl())
                val api =
                    builder.build().create(PriorSessionApi::class.java)

                // 2. Call api
                val authToken = (session as RefreshableSession).authTokenJwt
                val response: Response<ResponseBody> =
                    api.fetchPriorSession(
                        authToken,
                        NetworkRequestTag.DEFAULT,
                    )

                // 3. Observability
                val networkResponse: okhttp3.Response = response.raw()
                if (networkResponse.isSuccessful) {
                    AccountUmObservability.logEndpointError(
                        event = AccountUseCases.priorSessionSuccessEvent.value,
                        requestUrl = "/sessions/prior-session",
                        statusCode = networkResponse.code,
                    )
                } else {
                    AccountUmObservability.logEndpointError(
                        event = AccountUseCases.priorSessionFailureEvent.value,
                        requestUrl = "/sessions/prior-session",
                        statusCode = networkResponse.code,
                    )

                    // On 401 the session is cleared with reason ACCOUNT_401; a missing
                    // SessionManager throws instead, which is logged as an error and still
                    // completes the deferred with null.
                    if (networkResponse.code == 401) {
                        val sessionManager = useCase.coreIoC.resolve(SessionManager::class.java)
                        if (sessionManager != null) {
                            sessionManager.clearSession(
                                false,
                                DeleteSessionReasons.ACCOUNT_401,
                            )
                        } else {
                            throw IllegalArgumentException(
                                "Please make sure to register SessionManager on CoreIoC",
                            )
                        }
                    }
                    // A non-2xx status returns null through onSuccess, so it is not logged as an
                    // exception.
                    return@runCatching null
                }

                // 4. Return result
                val strResponse: String? = response.body()?.string()
                // Reached only for a 2xx status; a missing body gives null.
                return@runCatching Gson().fromJson(strResponse, PriorSession::class.java)
            }.onSuccess { result ->
                deferred.complete(result)
            }.onFailure { exception ->
                AccountUmObservability.logError(
                    event = AccountUseCases.errorEvent(),
                    exception = exception,
                )
                // Callers get null both for exceptions and for non-2xx responses, and cannot tell
                // them apart from the result alone.
                deferred.complete(null)
            }
    }
}
