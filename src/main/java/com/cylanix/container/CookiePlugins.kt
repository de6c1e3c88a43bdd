package com.cylanix.container

import appinfo.AppInfoCookiePlugin
import jurisdiction.JurisdictionCookiePlugin
import salesforce.SalesforceCookiePlugin

/**
 * Holds the three cookie plugins and exposes them through CookiePluginProvider.
 */
internal class CookiePlugins(
    val jurisdictionCookiePlugin: JurisdictionCookiePlugin,
    val salesforceCookiePlugin: SalesforceCookiePlugin,
    val appInfoCookiePlugin: AppInfoCookiePlugin,
) : CookiePluginProvider
