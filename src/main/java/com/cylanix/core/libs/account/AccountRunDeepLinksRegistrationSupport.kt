package com.cylanix.core.libs.account

import appdomain.AppDomain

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
