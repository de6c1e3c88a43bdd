/*
 * Turns a web view's request for a session into an account session lookup. The web view mode
 * selects a hint, and only modes that get a hint reach Account.getSessionAsync; the rest complete
 * with null.
 */
package com.cylanix.core.libs.account

import account.model.HintUnset
import app.config3.AppDomain
import com.cylanix.coremodules.webview.WebViewCallbacks
import com.cylanix.coremodules.webview.WebViewMode
import com.cylanix.coremodules.webview.WebViewModeOption
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Supplies account sessions to the core web view.
 */
public class CoreWebViewAuthProvider(
    private val account: Account,
    private val coroutineScope: CoroutineScope
) : WebViewCallbacks {
    // The first two modes need no session, so they complete with null
    override fun getSessionAsync(authMode: WebViewMode, appDomain: AppDomain?): CompletableDeferred<AccountSession?> {
        val deferred = CompletableDeferred<AccountSession?>()
        coroutineScope.launch {
            // Tertiary and Quaternary use HintUnset, while Default, Secondary and any other mode
            // get no hint.
            val hint = when (authMode) {
                WebViewModeOption.Default,
                WebViewModeOption.Secondary -> null
                WebViewModeOption.Tertiary,
                WebViewModeOption.Quaternary -> HintUnset
                else -> null
            }
            // With no hint, the deferred completes with null and no lookup is made. A found
            // session is wrapped in AccountSession, and a missing one stays null.
            deferred.complete(hint?.let { account.getSessionAsync(it, appDomain).await()?.let { AccountSession(it) } })
        }
        return deferred
    }
}
