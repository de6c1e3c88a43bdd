package com.cylanix.container

import appinfo.AppInfoCookiePlugin
import jurisdiction.JurisdictionCookiePlugin
import salesforce.SalesforceCookiePlugin

/** The web view plugins that put the container's cookies into the web view, registered at start. */
interface CookiePluginProvider {
    val jurisdictionCookiePlugin: JurisdictionCookiePlugin
    val salesforceCookiePlugin: SalesforceCookiePlugin
    val appInfoCookiePlugin: AppInfoCookiePlugin
}
