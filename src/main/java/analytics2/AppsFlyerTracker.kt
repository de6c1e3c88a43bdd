package analytics2

import android.content.Context

import com.appsflyer.AppsFlyerLib

import applog.Logger

/**
 * The constructor is internal, so only code in this module can create instances.
 */
class AppsFlyerTracker internal constructor(
    private val token: String,
    private val appsflyer: AppsFlyerLib,
    private val context: Context,
    private val logger: Logger
) : Appsflyer, AnalyticsContextProvider {
    companion object
}
