/*
 * Fetches the current user for a refreshable session and app domain, and completes a
 * CompletableDeferred with it. It follows the same steps as the prior-session fetch: build a
 * Retrofit API from the network holder, call the endpoint, log the outcome, clear the session on
 * 401, and parse a 2xx body. It also needs ICoreApiIdentities from the IoC container for the
 * product code, tags the request with the app domain marked as required, and logs the request's
 * actual path and query. Any exception or non-2xx status leaves the caller with null.
 */
package com.cylanix.core.libs.accountsession.usecase

import app.auth.RefreshableSession
import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import com.cylanix.core.libs.accountcommon.usecase.DeleteSessionReasons
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.libs.responsiblegaming.network.ResponsibleGamingContent
import app.config3.AppDomain
import identities.ICoreApiIdentities
import kotlinx.coroutines.CompletableDeferred
import account.model.User
import app.network2.NetworkClientHolder
import app.network2.NetworkRequestTag
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import app.api2.UserApi

class GetUserUseCaseGetAsync1(
    private val useCase: GetUserUseCase,
    private val session: RefreshableSession,
    private val appDomain: AppDomain,
    private val completableDeferred: CompletableDeferred<User?>,
) {
    suspend operator fun invoke() {
        kotlin
            .runCatching {
                // 1. Create API
                val networkHolder: NetworkClientHolder = useCase.retrofitFactory
                val builder = Retrofit.Builder()
                // A client of another type fails this cast; the exception is caught and the
                // deferred completes with null.
                builder.client(networkHolder.okHttpClient.get() as OkHttpClient)
                builder.baseUrl(networkHolder.lazyApi.value.baseUrl())
                val api =
                    builder.build().create(UserApi::class.java)

                // 2. Call api
                val token = session.authToken.jwt
                // Without a registered ICoreApiIdentities no request is sent; the thrown exception
                // is logged and the result is null.
                val identities =
                    useCase.coreIoC
                        .resolve(ICoreApiIdentities::class.java)
                        ?: throw IllegalArgumentException(
                            "Please make sure to register ICoreApiIdentities on CoreIoC",
                        )
                // getOrThrow rethrows a failed product-code lookup, so it ends in the same failure
                // branch.
                val productCode = identities.getProductCode(appDomain).getOrThrow()
                val response: Response<ResponseBody> =
                    api.fetchCurrentUser(
                        token,
                        productCode,
                        NetworkRequestTag(
                            appDomain,
                            isAppDomainRequired = true,
                        ),
                    )

                // 3. Observability
                val networkResponse: okhttp3.Response = response.raw()
                val url = networkResponse.request.url
                // Example: a path of /p with a query of q=1 logs /p?q=1; with no query, just /p is
                // logged.
                val logPath = url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: "")
                if (networkResponse.isSuccessful) {
                    AccountUmObservability.logEndpointError(
                        event = AccountUseCases.getUserSuccessEvent.value,
                        requestUrl = logPath,
                        statusCode = networkResponse.code,
                    )
                } else {
                    AccountUmObservability.logEndpointError(
                        event = AccountUseCases.getUserFailureEvent.value,
                        requestUrl = logPath,
                        statusCode = networkResponse.code,
                    )

                    // A 401 clears the session with reason ACCOUNT_401; if SessionManager is not
                    // registered, the throw routes to the failure branch and the result is null.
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
                    // A non-2xx status returns null as a normal result, so no error event is
                    // logged for it.
                    return@runCatching null
                }

                // 4. Return result
                val strResponse: String? = response.body()?.string()
                // Only reached for a 2xx status; the body string, which is null when there is no
                // body, is parsed by parseUser.
                return@runCatching ResponsibleGamingContent.parseUser(strResponse)
            }.onSuccess { result ->
                completableDeferred.complete(result)
            }.onFailure { exception ->
                AccountUmObservability.logError(
                    event = AccountUseCases.errorEvent(),
                    exception = exception,
                )
                completableDeferred.complete(null)
            }
    }
}
