package com.cylanix.core.libs.account

import app.config3.AppDomain

/**
 * Unlike settings, this suspends the caller until presentAccountSupportFlow returns.
 */
private suspend fun Account.runDeepLinkSupport(
    appDomain: AppDomain?
) {
    // Present support
    presentAccountSupportFlow(
        appDomain = appDomain,
    )
}
