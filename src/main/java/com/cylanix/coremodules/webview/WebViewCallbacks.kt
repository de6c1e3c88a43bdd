package com.cylanix.coremodules.webview

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow

/**
 * The account side of the [CoreWebView] Component ([CoreWebView.authProvider]): the signed-in
 * session whose tokens the web view's cookies carry.
 */
interface WebViewCallbacks {

    /** The session for a web view of [authMode]; completes with null when the mode needs none. */
    fun getSessionAsync(authMode: WebViewMode, appDomain: AppDomain?): CompletableDeferred<out WebViewSession?>

    /** Every change of the session, when the provider reports changes; null when it does not. */
    fun sessionFlow(appDomain: AppDomain?): Flow<WebViewSession?>? = null

    /** Asks the provider to check the session again (the user touched a signed-in web view). */
    fun reevaluate() {}
}

/**
 * The tokens of a signed-in session that go into the web view's cookies.
 */
interface WebViewSession {
    val sessionToken: String?
    val sessionId: String?
}
