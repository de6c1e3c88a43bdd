/*
 * Stand-in for the AppsFlyer SDK start (attribution, an ad service). The SDK's init needs its
 * licence-verification part (com.appsflyer:lvl), which no repository here serves, so the wrapper's
 * setup starts nothing; the token and host stay as container.properties gives them.
 */
package com.cylanix.container.standins

import android.content.Context
import appsflyer.AppsflyerUMWrapper

class AppsflyerStandIn(context: Context, token: String, host: String) : AppsflyerUMWrapper(context, token, host) {
    override fun setup() {}
}
