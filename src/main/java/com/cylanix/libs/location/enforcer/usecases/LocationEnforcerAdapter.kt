/*
 * Exposes a held logger's event flow as an ErrorReporter.
 */
package com.cylanix.libs.location.enforcer.usecases

import app.geolocation2.LocationEnforcer
import app.logging.DetailedEventLogger
import geolocationusecases.ErrorReporter

/**
 * Holds the [DetailedEventLogger] location enforcer as an [ErrorReporter].
 */
class LocationEnforcerAdapter(
    @JvmField val locationEnforcer: DetailedEventLogger,
) : ErrorReporter {
    /**
     * Throws ClassCastException unless the held object is a LocationEnforcer.
     */
    override fun invoke() = (locationEnforcer as LocationEnforcer).eventFlow
}
