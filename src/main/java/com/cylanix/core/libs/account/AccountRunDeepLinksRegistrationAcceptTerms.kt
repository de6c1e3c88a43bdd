/*
 * Starts terms acceptance for a deep link, passing along only its app domain.
 */
package com.cylanix.core.libs.account

import app.config3.AppDomain

internal suspend fun Account.runDeepLinkAcceptTerms(
    appDomain: AppDomain?
) {
    // Perform accept terms
    acceptTermsAsync(
        appDomain = appDomain,
    )
}
