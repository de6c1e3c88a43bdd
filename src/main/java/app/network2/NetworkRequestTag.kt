/*
 * Carries per-request settings read by the identities interceptor; DEFAULT requires no domain.
 */
package app.network2

import app.config3.AppDomain

data class NetworkRequestTag(
    val appDomain: AppDomain?,
    val isAppDomainRequired: Boolean
) {
    companion object {
        val DEFAULT = NetworkRequestTag(
            appDomain = null,
            isAppDomainRequired = false
        )
    }
}
