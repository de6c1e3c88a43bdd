/*
 * Bundles the navigator, status reporter and scope the troubleshooter launch uses, plus the flow
 * its results are sent on.
 */
package com.cylanix.libs.location.errorlauncher.plugin

import com.cylanix.libs.location.errorlauncher.ui.ErrorLauncherScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import app.geolocation.result.GeoLocationResult
import geolocationusecases.ErrorReporter

internal class GeolocationTroubleshooterPluginConnector(
    val navigator: ErrorLauncherScope,
    val getLocationStatusUseCase: ErrorReporter,
    val coroutineScope: CoroutineScope,
) : PluginEventSink {
    /**
     * Has no replay, so an emit reaches only collectors that are already subscribed.
     */
    val events: MutableSharedFlow<GeoLocationResult> = MutableSharedFlow()
}
