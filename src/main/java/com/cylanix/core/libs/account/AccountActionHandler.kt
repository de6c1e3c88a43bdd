package com.cylanix.core.libs.account

import app.navigation.LinkAccountPage
import app.navigation.PasswordResetPage
import app.navigation.WebViewPluginHolder

/**
 * Presents the account link and password reset web views.
 */
class AccountActionHandler internal constructor(
    private val account: Account
) {
    fun startAccountLink(transactionId: String?) {
        // The event is tracked before the web view is shown.
        account.logEventUseCase.trackEvent(
            eventName = "account-link-started",
        )
        // A null transactionId is sent as an empty string. The callbacks and the flow-complete
        // plugin do nothing.
        account.presentModalWebViewUseCase.presentModalWebView(
            destination = LinkAccountPage(
                transactionId = transactionId ?: "",
            ),
            webViewCallbacks = { },
            customPlugins = mapOf(
                WebViewPluginHolder.flowCompletePlugin to { }
            ),
        )
    }

    fun startPasswordReset(transactionId: String?) {
        account.logEventUseCase.trackEvent(
            eventName = "password-reset-started",
        )
        // Unlike account link, this also passes accountTwoPlugins, which supplies the same
        // Account.
        account.presentModalWebViewUseCase.presentModalWebView(
            destination = PasswordResetPage(
                transactionId = transactionId ?: "",
            ),
            webViewCallbacks = { },
            customPlugins = mapOf(
                WebViewPluginHolder.flowCompletePlugin to { }
            ),
            accountTwoPlugins = { account },
        )
    }
}
