/*
 * Opens account settings for a deep link and returns at once, because the modal runs in a
 * coroutine launched on the account's scope.
 */
package com.cylanix.core.libs.account

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

internal fun Account.runDeepLinkSettings(
    appDomain: AppDomain?
) {
    // Deferred completed by the settings webview actions
    val deferredPresentSettings = CompletableDeferred<Unit>()

    // Present settings (asynchronously)
    coroutineScope.launch {
        // Nothing here awaits the deferred.
        presentAccountSettings(
            appDomain = appDomain,
            deferredPresentAccountSettings = deferredPresentSettings,
        )
    }
}
