/*
 * Binds the three concrete cookie plugins to the CookiePluginProvider interface, one constructor
 * property per plugin.
 */
package com.cylanix.container

import appinfo.AppInfoCookiePlugin
import jurisdiction.JurisdictionCookiePlugin
import salesforce.SalesforceCookiePlugin

internal class CookiePlugins(
    override val jurisdictionCookiePlugin: JurisdictionCookiePlugin,
    override val salesforceCookiePlugin: SalesforceCookiePlugin,
    override val appInfoCookiePlugin: AppInfoCookiePlugin,
) : CookiePluginProvider
