package app.errorlauncher

import app.geolocation.result.GeoLocationResult
import com.cylanix.libs.location.errorlauncher.plugin.GeolocationTroubleshooterPluginConnector
import troubleshooterusecases.CompleteGeolocationTroubleshooterPluginUseCase

/** Sends the troubleshooter's outcome on the launcher's events, where the page's call waits for it. */
internal class ErrorLauncherBridge(
    val launcher: GeolocationTroubleshooterPluginConnector,
) : CompleteGeolocationTroubleshooterPluginUseCase {
    override suspend fun invoke(outcome: GeoLocationResult) = launcher.events.emit(outcome)
}
