/*
 * Starts user verification for a deep link, passing along only its app domain.
 */
package com.cylanix.core.libs.account

import app.config3.AppDomain

internal suspend fun Account.runDeepLinkVerify(
    appDomain: AppDomain?
) {
    // Perform verify
    verifyUserAsync(
        appDomain = appDomain,
    )
}
