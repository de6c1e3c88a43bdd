/*
 * Starts MFA setup for a deep link, passing along only its app domain.
 */
package com.cylanix.core.libs.account

import app.config3.AppDomain

internal suspend fun Account.runDeepLinkSetupMfa(
    appDomain: AppDomain?
) {
    // Setup MFA
    setupMFAAsync(
        appDomain = appDomain,
    )
}
