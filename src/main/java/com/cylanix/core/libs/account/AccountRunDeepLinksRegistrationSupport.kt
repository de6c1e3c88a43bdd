package com.cylanix.core.libs.account

import app.config3.AppDomain
import kotlinx.coroutines.CompletableDeferred

/**
 * Unlike settings, this suspends the caller until the support modal is gone.
 */
internal suspend fun Account.runDeepLinkSupport(
    appDomain: AppDomain?
) {
    // Present support
    presentAccountSupport(
        appDomain = appDomain,
        deferredPresentAccountSupport = CompletableDeferred(),
    )
}
