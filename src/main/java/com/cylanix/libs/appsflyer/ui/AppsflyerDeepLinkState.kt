/*
 * Bundles the brand, splash screen text and deep link result into one immutable value for the deep
 * link UI.
 */
package com.cylanix.libs.appsflyer.ui

import app.compose.Brand
import app.support.util.AppsflyerDeepLinkResult

data class AppsflyerDeepLinkState(
    val branding: Brand,
    val splashScreenCopy: String,
    val appsflyerDeepLinkResult: AppsflyerDeepLinkResult,
)
