package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import account.model.HintUnset
import account.model.SessionAction
import app.navigation.LogInPage
import app.navigation.SignUpPage
import app.navigation.WebViewPluginHolder

/**
 * Opens the sign-up or login page in a modal web view and keeps the returned presenter on the use
 * case.
 */
private class GetSessionWithUIUseCaseGetAsync2(
    private val hint: SessionAction?,
    private val queryParams: String,
    private val useCase: GetSessionWithUIUseCase,
    private val cookies: Map<String, String>,
) {
    suspend operator fun invoke() {
        // Only HintUnset routes to sign-up; any other hint, including null, opens the login page.
        val route =
            if (hint == HintUnset) {
                // No hint set: sign up page
                SignUpPage(queryParams)
            } else {
                LogInPage(queryParams)
            }

        // Observability
        AccountUmObservability.log(
            event = AccountUseCases.loginFlowEvent.value,
            requestUrl = mapOf("flow" to "awdw_login"),
        )

        // Load URL in modal webview
        val completableJob =
            useCase.presentModalSessionWebViewUseCase.execute(
                webViewRoute = route,
                clearSessionAction = ClearSessionAction(useCase),
                pluginsMap =
                    mapOf(
                        WebViewPluginHolder.flowCompletePlugin.value to
                            GetSessionWithUIUseCaseHandleFlowCompleteMessage(
                                useCase,
                            ),
                    ),
                cookies = cookies,
            )
        // activePresenter changes only after the job from execute completes; until then it keeps
        // its previous value.
        useCase.activePresenter = completableJob.await()
    }
}
