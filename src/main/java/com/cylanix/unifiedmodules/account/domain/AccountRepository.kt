package com.cylanix.unifiedmodules.account.domain

import app.config3.AppDomain
import com.cylanix.unifiedmodules.account.plugin.AuthenticationStatusDTO
import com.cylanix.unifiedmodules.account.plugin.SessionDTO
import com.cylanix.unifiedmodules.account.plugin.TermsDTO
import com.cylanix.unifiedmodules.account.plugin.VerifyUserDTO

/**
 * The account as the unified modules use it: the user, the session and the account flows.
 */
interface AccountRepository {
    suspend fun getUser(): AccountUser?

    suspend fun checkValidSession(appDomain: AppDomain): Boolean

    suspend fun getAuthenticationStatus(): AuthenticationStatusDTO?

    suspend fun verifyUser(): VerifyUserDTO?

    suspend fun acceptTerms(): TermsDTO?

    suspend fun launchLogin(): SessionDTO?

    suspend fun launchSignup(): SessionDTO?

    suspend fun setupMFA()

    suspend fun getSession(): SessionDTO?
}
