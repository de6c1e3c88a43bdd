package com.cylanix.unifiedmodules.account.domain

import android.util.Log

import com.cylanix.core.libs.account.Account
import com.cylanix.core.libs.account.clientControlled
import com.cylanix.unifiedmodules.account.User
import com.cylanix.unifiedmodules.account.plugin.AuthenticationStatusDTO
import com.cylanix.unifiedmodules.account.plugin.SessionDTO
import com.cylanix.unifiedmodules.account.plugin.TermsDTO
import com.cylanix.unifiedmodules.account.plugin.VerifyUserDTO

import app.config3.AppDomain as XSellAppDomain

import mapping.toSessionDTO

import account.model.HintUnset
import account.model.SessionAction
import model.UserHint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountWrapper(private val xSellAppDomain: XSellAppDomain) {

    private val userMapper: UserMapper = UserMapper()

    // Gates user lookups until the account client's session flow has emitted
    private var sessionObserved = false

    suspend fun acceptTerms(): TermsDTO? {
        // safeClientCall rethrows client errors, so a null result is never returned here; the call
        // either returns a TermsDTO or throws.
        var termsDTO: TermsDTO? = null
        safeClientCall {
            termsDTO = TermsDTO(
                Account
                    .clientControlled
                    .acceptTermsAsync(xSellAppDomain).await()
            )
        }
        return termsDTO
    }

    suspend fun checkValidSession(session: SessionDTO?): Boolean {
        // A null session is rejected without calling the account client.
        if (session == null) return false
        // Fetches a fresh session and compares it with ==, so the result depends on SessionDTO
        // equality.
        return getSession() == session
    }

    suspend fun getAuthenticationStatus(): AuthenticationStatusDTO? {
        var authenticationStatusDTO: AuthenticationStatusDTO? = null
        safeClientCall {
            Account
                .clientControlled
                .getAuthenticationStatus(xSellAppDomain).await()
                .let { status ->
                    authenticationStatusDTO =
                        AuthenticationStatusDTO(status.name)
                }
        }
        return authenticationStatusDTO
    }

    /**
     * This is null when the client exposes no session flow.
     */
    fun getObservableSession(): Flow<SessionDTO?>? =
        Account
            .clientControlled
            .getSessionFlow()
            ?.map { it?.toSessionDTO() }

    suspend fun getSession(): SessionDTO? {
        var sessionDTO: SessionDTO? = null
        // The Unset hint gives the current session without starting a flow; launchLogin and
        // launchSignup differ only by hint.
        safeClientCall {
            sessionDTO = Account
                .clientControlled
                .getSessionAsync(hint = HintUnset, config = xSellAppDomain).await()?.toSessionDTO()
        }
        return sessionDTO
    }

    suspend fun getUser(hint: UserHint): User? = withContext(Dispatchers.IO) {
        // Until observeSessionChanges has seen at least one emission, this returns null without
        // calling the account client.
        if (sessionObserved.not()) return@withContext null

        // Unlike safeClientCall, failures here are logged and turned into a null result instead of
        // being rethrown.
        try {
            Account
                .clientControlled
                .observeDefaultAlt(hint).await()
        } catch (e: Exception) {
            Log.e("AccountWrapper", "Error getting user", e)
            null
        }?.let { user ->
            return@withContext userMapper.mapUser(user)
        }
        null
    }

    suspend fun launchLogin(): SessionDTO? {
        var sessionDTO: SessionDTO? = null
        safeClientCall {
            sessionDTO = Account
                .clientControlled
                .getSessionAsync(hint = SessionAction.Login, config = xSellAppDomain).await()?.toSessionDTO()
        }
        return sessionDTO
    }

    suspend fun launchSignup(): SessionDTO? {
        var sessionDTO: SessionDTO? = null
        safeClientCall {
            sessionDTO = Account
                .clientControlled
                .getSessionAsync(hint = SessionAction.Signup, config = xSellAppDomain).await()?.toSessionDTO()
        }
        return sessionDTO
    }

    fun observeSessionChanges(scope: CoroutineScope) {
        scope.launch {
            Account
                .clientControlled
                .getSessionFlow()
                ?.collect {
                    // Any emission sets the flag, a null session included. Nothing resets it. If
                    // getSessionFlow returns null, it stays false and getUser keeps returning
                    // null.
                    sessionObserved = true
                }
        }
    }

    // Logs and rethrows any failure raised by the account client
    private suspend fun safeClientCall(call: suspend () -> Unit) {
        // Client calls run on Dispatchers.IO, so callers need not switch threads themselves.
        withContext(Dispatchers.IO) {
            try {
                call.invoke()
            } catch (e: Exception) {
                Log.e("AccountWrapper", "Account client error", e)
                throw e
            }
        }
    }

    suspend fun setupMFA() {
        safeClientCall {
            Account
                .clientControlled
                .setupMFAAsync(xSellAppDomain)
                .await()
        }
    }

    suspend fun verifyUser(): VerifyUserDTO? {
        var verifyUserDTO: VerifyUserDTO? = null
        safeClientCall {
            verifyUserDTO = VerifyUserDTO(
                Account
                    .clientControlled
                    .verifyUserAsync(xSellAppDomain).await()
            )
        }
        return verifyUserDTO
    }
}
