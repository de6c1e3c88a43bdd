/*
 * Supplies a systemInfo attribute map that describes the device and OS at call time, merged with
 * the attributes from the device-ID and battery providers.
 */
package com.cylanix.libs.geolocationsdk.logging

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SystemInfo(
    private val deviceID: IAttributeProvider,
    private val batteryInfo: IAttributeProvider,
) : IAttributeProvider {

    override fun getAttributes(): Map<String, Any> {
        // Formats the current instant in UTC with millisecond precision and a literal Z suffix.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val timeUTC = sdf.format(currentDate)
        val device = mapOf(
            "model" to Build.MODEL,
            "brand" to Build.BRAND,
            "manufacturer" to Build.MANUFACTURER,
            "product" to Build.PRODUCT,
            "time" to timeUTC
        )
            .plus(deviceID.attributes)

        val os = mapOf(
            "version" to Build.VERSION.SDK_INT,
            "name" to Build.VERSION.RELEASE,
        )
        val systemInfo = mapOf(
            "device" to device,
            "os" to os
        )
            .plus(batteryInfo.attributes)
        return mapOf("systemInfo" to systemInfo)
    }

    val currentDate: Date
        get() = Date()
}
