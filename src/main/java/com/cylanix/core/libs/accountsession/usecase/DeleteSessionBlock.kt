/*
 * Asks the server to delete a session through a SessionApi client that is built on every call,
 * then logs the outcome. Thrown errors go to the error log, and any HTTP response is logged as a
 * success or failure event with its status code.
 */
package com.cylanix.core.libs.accountsession.usecase

import app.api.SessionApi
import app.auth.RefreshableSession
import com.cylanix.core.libs.accountcommon.usecase.AccountUmLog
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import app.network2.NetworkRequestTag
import retrofit2.Retrofit
import okhttp3.OkHttpClient

internal suspend fun DeleteSessionUseCase.deleteBlock(
    session: RefreshableSession,
) {
    with(retrofitFactory) {
        // Any exception from building the client or sending the request ends in onFailure instead
        // of propagating.
        runCatching {
            Retrofit
                .Builder()
                .client(okHttpClient.get() as OkHttpClient)
                .baseUrl(lazyApi.value.baseUrl())
                .build()
                .create(SessionApi::class.java)
                .deleteSession(session.authToken.jwt, NetworkRequestTag.DEFAULT)
        }.onFailure {
            AccountUseCases.logErrorUm(AccountUseCases.errorEvent(), it)
        }.onSuccess {
            val code = it.raw().code
            // Reading the subject may throw, so it is guarded and logged as null when it fails.
            val userId = runCatching { session.authToken.subject }.getOrNull()
            mapOf(
                "endpoint" to "/sessions",
                "code" to code,
                "sessionId" to session.sessionId,
                "userId" to userId,
            ).let { pairs ->
                when {
                    // isSuccessful means a 2xx status. Any other code still reaches this branch
                    // and is logged as a failure.
                    it.raw().isSuccessful -> AccountUseCases.logUm(AccountUseCases.deleteSessionSuccess, pairs)
                    else -> AccountUseCases.logUm(AccountUseCases.deleteSessionFailure, pairs)
                }
            }
        }
    }
}
