/*
 * Finds a device marker by email, matching keys case-insensitively and returning the first match's
 * value, or null when none match.
 */
package com.cylanix.core.libs.accountsession.usecase

import app.secure.DeviceMarkerStore

class DeviceMarkerLookup(
    private val deviceMarkersDataSource: DeviceMarkerStore
) {
    fun findMarkerByEmail(emailAddress: String): String? {
        return deviceMarkersDataSource.readDeviceMarkers().entries
            .firstOrNull { it.key.equals(emailAddress, ignoreCase = true) }
            ?.value
    }
}
