package com.cylanix.container.domain

import app.auth.SessionNone
import app.auth.SessionOutcome
import com.cylanix.core.libs.account.AccountProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** What the container runs for a log-out: the support chat's data is cleared once the user is signed out. */
interface LogoutUseCase {
    fun clearSalesforceData()
}

/** [LogoutUseCase] under the name that the Salesforce use case implements it by. */
typealias OnLogoutUseCase = LogoutUseCase

/** The account's "no session" outcome under the name that the log-out use case matches it by. */
typealias NoSession = SessionNone

/** A session outcome that the account reports when its service no longer takes the user as signed in. */
sealed class AuthError : SessionOutcome() {
    object Unauthenticated : AuthError()
}

/** Runs [LogoutUseCase.clearSalesforceData] once the account's session is first observed, which its watch waits for. */
fun LogoutUseCase.startOnSessionObserved(scope: CoroutineScope) = scope.launch {
    AccountProvider.getAccount().sessionFlow()?.first()
    clearSalesforceData()
}
