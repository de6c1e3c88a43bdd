package com.cylanix.core.libs.account

import appdomain.AppDomain

/**
 * Deep-link query params do not reach verification; only the app domain does.
 */
private suspend fun Account.runDeepLinkVerify(
    appDomain: AppDomain?
) {
    // Perform verify
    verifyUserAsync(
        appDomain = appDomain,
    )
}
