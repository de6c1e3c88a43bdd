/*
 * Holds a LocationEnforcer and exposes it as a LocationEnforcerUseCase, adding no behaviour.
 */
package com.cylanix.libs.location.enforcer.usecases

import locationenforcer.LocationEnforcer
import locationusecases.LocationEnforcerUseCase

internal class LocationEnforcerHolder(
    val locationEnforcer: LocationEnforcer
) : LocationEnforcerUseCase
