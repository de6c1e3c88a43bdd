package troubleshooterusecases

import app.geolocation.result.GeoLocationResult

/** Hands the troubleshooter's outcome to the plugin call that opened it. */
interface CompleteGeolocationTroubleshooterPluginUseCase {
    suspend operator fun invoke(outcome: GeoLocationResult)
}
