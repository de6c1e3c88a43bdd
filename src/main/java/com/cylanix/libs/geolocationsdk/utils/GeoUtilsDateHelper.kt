package com.cylanix.libs.geolocationsdk.utils

import java.util.Date

/**
 * [IGeoUtilsDateHelper] on the device's wall clock.
 */
class GeoUtilsDateHelper : IGeoUtilsDateHelper {
    override fun timeFromNow(date: Date): Long = date.time - System.currentTimeMillis()
}
