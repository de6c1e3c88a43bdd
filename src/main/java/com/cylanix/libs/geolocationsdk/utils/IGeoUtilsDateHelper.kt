package com.cylanix.libs.geolocationsdk.utils

import java.util.Date

/**
 * Date arithmetic against the device clock.
 */
interface IGeoUtilsDateHelper {
    /** Milliseconds from now until [date]; negative once it has passed. */
    fun timeFromNow(date: Date): Long
}
