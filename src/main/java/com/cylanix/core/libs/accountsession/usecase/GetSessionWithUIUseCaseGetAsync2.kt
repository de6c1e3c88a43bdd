/*
 * Opens the sign-in or sign-up flow in a modal web view and records which presenter is showing it.
 * The hint picks the page, both pages get the same query string, and the login-flow event is
 * logged before the modal opens. Dismissal runs ClearSessionAction, and flow-complete messages
 * from the page are forwarded to the use case.
 */
package com.cylanix.core.libs.accountsession.usecase

import com.cylanix.core.libs.accountcommon.usecase.AccountUmObservability
import com.cylanix.core.libs.accountcommon.usecase.AccountUseCases
import account.model.HintUnset
import account.model.SessionAction
import app.navigation.LogInPage
import app.navigation.SignUpPage
import app.navigation.WebViewPluginHolder
import android.content.Context
import com.cylanix.core.libs.accountcommon.usecase.AccountUmLog
import com.cylanix.core.libs.velbevo.ModalContentViewModel
import com.cylanix.coremodules.webview.plugins.Capability

internal class GetSessionWithUIUseCaseGetAsync2(
    private val hint: SessionAction?,
    private val queryParams: String,
    private val useCase: GetSessionWithUIUseCase,
    private val cookies: Map<String, String>,
) {
    suspend operator fun invoke() {
        // HintUnset and Signup route to sign-up; any other hint, including null, opens the login page.
        val route =
            if (hint == HintUnset || hint == SessionAction.Signup) {
                // No hint set: sign up page
                SignUpPage(queryParams)
            } else {
                LogInPage(queryParams)
            }

        // Observability
        AccountUmObservability.log(AccountUseCases.loginFlowEvent.value as AccountUmLog, mapOf("flow" to "awdw_login"))

        // Load URL in modal webview
        val completableJob =
            useCase.presentModalSessionWebViewUseCase.execute(
                screen = route,
                onDismiss = { ClearSessionAction(useCase).invoke() },
                capabilities =
                    mapOf(
                        WebViewPluginHolder.flowCompletePlugin.value as Capability to
                            { name: String, type: String, message: String?, modal: ModalContentViewModel, context: Context ->
                                useCase.activePresenter = modal
                                // The modal is stored as the active presenter before the message
                                // is handled, so the use case holds the modal that sent the
                                // message while handling it.
                                useCase.handleFlowCompleteMessage(name, type, message, modal, context)
                            },
                    ),
                cookies = cookies,
            )
        // Suspends until the presentation job finishes, then overwrites activePresenter with its
        // result, which may replace the modal set by the handler.
        useCase.activePresenter = completableJob.await()
    }
}
