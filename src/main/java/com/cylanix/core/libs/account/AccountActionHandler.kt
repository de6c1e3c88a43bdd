package com.cylanix.core.libs.account

import app.navigation.LinkAccountPage
import app.navigation.PasswordResetPage
import app.navigation.WebViewPluginHolder
import com.cylanix.coremodules.webview.plugins.Capability

/**
 * Presents the account link and password reset web views.
 */
class AccountActionHandler internal constructor(
    private val account: Account
) {
    fun startAccountLink(transactionId: String?) {
        // The event is tracked before the web view is shown.
        account.logEventUseCase.trackEvent("account-link-started")
        // A null transactionId is sent as an empty string. The flow-complete plugin does nothing;
        // the end is tracked when the modal closes.
        account.presentModalWebViewUseCase.presentModalWebView(
            screen = LinkAccountPage(transactionId ?: ""),
            onDismiss = { account.logEventUseCase.trackEvent("account-link-ended") },
            capabilities = mapOf(
                WebViewPluginHolder.flowCompletePlugin.value as Capability to { _, _, _, _, _ -> }
            ),
        )
    }

    fun startPasswordReset(transactionId: String?) {
        account.logEventUseCase.trackEvent("password-reset-started")
        account.presentModalWebViewUseCase.presentModalWebView(
            screen = PasswordResetPage(transactionId ?: ""),
            onDismiss = { account.logEventUseCase.trackEvent("password-reset-ended") },
            capabilities = mapOf(
                WebViewPluginHolder.flowCompletePlugin.value as Capability to { _, _, _, _, _ -> }
            ),
        )
    }
}
