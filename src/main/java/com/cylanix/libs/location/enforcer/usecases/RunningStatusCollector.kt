/*
 * Lets a collector of geolocation events accept statuses by unwrapping each Running status and
 * forwarding its event.
 */
package com.cylanix.libs.location.enforcer.usecases

import com.cylanix.libs.location.domain.models.GeolocationEvent
import geolocation.GeolocationStatus
import kotlinx.coroutines.flow.FlowCollector

internal class RunningStatusCollector(
    private val upstream: FlowCollector<GeolocationEvent>,
) : FlowCollector<GeolocationStatus> {
    override suspend fun emit(value: GeolocationStatus) {
        // Any status other than Running throws ClassCastException here.
        val payload = (value as GeolocationStatus.Running).event
        upstream.emit(payload)
    }
}
