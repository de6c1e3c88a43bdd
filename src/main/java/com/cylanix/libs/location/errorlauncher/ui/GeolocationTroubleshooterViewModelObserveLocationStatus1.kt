package com.cylanix.libs.location.errorlauncher.ui

import com.cylanix.libs.location.domain.models.GeolocationEvent
import com.cylanix.libs.location.enforcer.usecases.LocationEnforcerAdapter
import app.geolocation2.LocationEnforcer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Collects the location enforcer's events and passes geolocation failures
 * to [onGeolocationFailure].
 */
internal class GeolocationTroubleshooterViewModelObserveLocationStatus1(
    private val viewModel: GeolocationTroubleshooterViewModel,
    private val onGeolocationFailure: (GeolocationEvent.GeolocationFailure) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * Collection chain:
     * 1. Filter  — keeps only geolocation failures
     * 2. Map     — casts the event to [GeolocationEvent.GeolocationFailure]
     * 3. Collect — hands each failure to [onGeolocationFailure]
     */
    override suspend fun invoke(scope: CoroutineScope) {
        ((viewModel.getLocationStatusUseCase as LocationEnforcerAdapter).locationEnforcer as LocationEnforcer).eventFlow
            .filter { it is GeolocationEvent.GeolocationFailure }
            .map { it as GeolocationEvent.GeolocationFailure }
            .collect { onGeolocationFailure(it) }
    }

}
