package geolocationusecases

import app.geolocation2.LocationEnforcer

/** Runs the geolocation check again, for the reason the page last gave. */
class StartGeolocationUseCase(private val locationEnforcer: LocationEnforcer) {
    operator fun invoke() {
        locationEnforcer.refreshLocation(locationEnforcer.stateFlow.value.latestReason ?: "troubleshooter")
    }
}
