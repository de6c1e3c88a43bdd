package com.cylanix.core.libs.account

import android.net.Uri

/**
 * Registers the account's deep links: the seven account/ paths on the account (their query params
 * pick the app domain), then the top-level "link" and "password-reset" paths on the router, whose
 * links carry the flow's transactionId.
 */
internal fun Account.runDeepLinksRegistration() {
    registerDeepLink("account/login") { _, link ->
        registerDeepLinkBody(link) { params, appDomain -> runDeepLinkSessionRefresh(params, appDomain) }
    }
    registerDeepLink("account/join") { _, link ->
        registerDeepLinkBody(link) { params, appDomain -> runDeepLinkSessionRegistration(params, appDomain) }
    }
    registerDeepLink("account/verification") { _, link ->
        registerDeepLinkBody(link) { _, appDomain -> runDeepLinkVerify(appDomain) }
    }
    registerDeepLink("account/accept-terms") { _, link ->
        registerDeepLinkBody(link) { _, appDomain -> runDeepLinkAcceptTerms(appDomain) }
    }
    registerDeepLink("account/setup-mfa") { _, link ->
        registerDeepLinkBody(link) { _, appDomain -> runDeepLinkSetupMfa(appDomain) }
    }
    registerDeepLink("account/settings") { _, link ->
        registerDeepLinkBody(link) { _, appDomain -> runDeepLinkSettings(appDomain) }
    }
    registerDeepLink("account/support") { _, link ->
        registerDeepLinkBody(link) { _, appDomain -> runDeepLinkSupport(appDomain) }
    }
    deepLinkRouter.value.registerPath("link", pathHandler {
        accountActionHandler.startAccountLink(Uri.parse(it).getQueryParameter("transactionId"))
    })
    deepLinkRouter.value.registerPath("password-reset", pathHandler {
        accountActionHandler.startPasswordReset(Uri.parse(it).getQueryParameter("transactionId"))
    })
}
