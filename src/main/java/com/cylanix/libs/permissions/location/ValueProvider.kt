/*
 * Produces a value chosen by an integer index each time invoke runs. The branch is evaluated again
 * on every call, so constructor branches return a new object each time.
 */
package com.cylanix.libs.permissions.location

import analytics.AmplitudeClient
import analytics.AmplitudeClientOptions
import com.cylanix.core.libs.wallet.utils.LogEntry
import com.cylanix.coremodules.webview.plugins.PluginRegistry
import com.cylanix.libs.loggerum.contract.LogLevel
import com.cylanix.libs.responsiblegaming.utils.UmLogEntry
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.salesforce.android.smi.core.internal.ServiceLocator
import coreioc.CoreIoCFactory
import defaults.ColorDefaults
import defaults.DimensionDefaults
import defaults.ShapeDefaults
import defaults.SpacingDefaults
import defaults.TypographyDefaults
import gaming.ResponsibleGamingHolder

class ValueProvider(val index: Int): Function0<Any> {
    override fun invoke(): Any = when (index) {
        // Builds the same settings request as LocationPermissionManager: high accuracy, a 10_000
        // ms interval and setAlwaysShow(true).
        0 -> LocationSettingsRequest.Builder()
            .addLocationRequest(
                LocationRequest.Builder(
                    Priority.PRIORITY_HIGH_ACCURACY,
                    10_000L
                ).build()
            )
            .setAlwaysShow(true)
            .build()

        1 -> ResponsibleGamingHolder.instance.value

        // Indexes 2–15 each give an UmLogEntry with a fixed level and text for reality-check and
        // time-on-site events. The level is INFO for progress, WARN for fetch or post failures and
        // ERROR for flow failures.
        2 -> UmLogEntry(LogLevel.INFO, "Reality Check Modal Viewed")
        3 -> UmLogEntry(LogLevel.INFO, "Reality Check triggered and not displayed")
        4 -> UmLogEntry(LogLevel.ERROR, "Reality Check setup or trigger failure")

        5 -> UmLogEntry(LogLevel.INFO, "Reality Check configuration requested from /reality_check")
        6 -> UmLogEntry(LogLevel.INFO, "Reality Check configuration fetch successful from /reality_check")
        7 -> UmLogEntry(LogLevel.WARN, "Reality Check configuration fetch failure from /reality_check")
        8 -> UmLogEntry(LogLevel.ERROR, "Reality Check configuration flow failure")

        9 -> UmLogEntry(LogLevel.INFO, "TimeOnSite configuration fetch successful from /flags/responsible-gaming")
        10 -> UmLogEntry(LogLevel.WARN, "TimeOnSite configuration fetch failure from /flags/responsible-gaming")
        11 -> UmLogEntry(LogLevel.ERROR, "TimeOnSite configuration flow failure")

        12 -> UmLogEntry(LogLevel.INFO, "TimeOnSite activity post to /activity")
        13 -> UmLogEntry(LogLevel.WARN, "TimeOnSite activity post failure to /activity")

        14 -> UmLogEntry(LogLevel.INFO, "TimeOnSite configuration requested from /flags/responsible-gaming")
        15 -> UmLogEntry(LogLevel.INFO, "TimeOnSite activity triggered and not sent")

        // Indexes 16–20 return whatever these calls produce.
        16 -> ServiceLocator.k()
        17 -> ServiceLocator.q()
        18 -> com.salesforce.android.smi.ui.internal.a()
        19 -> com.salesforce.android.smi.ui.internal.screens.prechat.fields.a()
        20 -> com.salesforce.android.smi.ui.internal.theme.a()
        // Indexes 21–25 return the Default values of the defaults objects, and 26 returns Unit.
        21 -> ColorDefaults.Default
        22 -> TypographyDefaults.Default
        23 -> ShapeDefaults.Default
        24 -> SpacingDefaults.Default
        25 -> DimensionDefaults.Default
        26 -> Unit

        // A fresh client is built on each call from CoreIoCFactory.create(), the default plugin
        // registry and default options.
        27 -> AmplitudeClient(
            CoreIoCFactory.create(),
            PluginRegistry.defaultRegistry,
            AmplitudeClientOptions()
        )

        // Index 28 and every other index give a LogEntry rather than an UmLogEntry. The else
        // branch is the catch-all, so negatives and anything above 28 yield the started entry.
        28 -> LogEntry(LogLevel.ERROR, "PayPal authorisation failure")
        else -> LogEntry(LogLevel.INFO, "PayPal authorisation started")
    }
}
