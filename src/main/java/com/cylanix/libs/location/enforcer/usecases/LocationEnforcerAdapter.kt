package com.cylanix.libs.location.enforcer.usecases

import enforcement.DetailedEventLogger
import reporting.ErrorReporter

/**
 * Holds the [DetailedEventLogger] location enforcer as an [ErrorReporter].
 */
class LocationEnforcerAdapter(
    @JvmField val locationEnforcer: DetailedEventLogger,
) : ErrorReporter
