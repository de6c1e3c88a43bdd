package com.cylanix.libs.geolocationsdk.logging

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.cylanix.libs.geolocationsdk.config.AppConfig

internal class BatteryInfo(
    val appConfig: AppConfig
) : IAttributeProvider {
    /**
     * Milliseconds. Calls within 10 s of the last query return the cached values.
     */
    private val delay = 10000 // 10 seconds of maximum refresh

    // Backing variables to cache battery metrics in order to prevent full battery query every time.
    private var status: String? = null
    private var plugged: String? = null
    private var batteryPercentage: Int? = null
    /**
     * Starting at 0 makes the first call always query the battery.
     */
    private var lastBatteryCheck: Long = 0

    /**
     * Values are cached across calls; the nested map shape stays the same even when every value is
     * null.
     */
    override fun getAttributes(): Map<String, Map<String, Any?>> {
        // Delay is in place to ensure we are not in a continuous loop of retrieving the battery info
        if (System.currentTimeMillis() - delay > lastBatteryCheck) {
            // To retrieve battery info, android has you to get the intent of the broadcast
            // for battery changes
            val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // A null receiver returns the sticky battery intent without registering anything. If
            // it is null, state becomes "Unknown" and chargeType and level become null.
            val batteryStatus = appConfig.context.registerReceiver(null, ifilter)


            // Retrieve Status
            val stateValue: Int = batteryStatus?.getIntExtra(
                BatteryManager.EXTRA_STATUS,
                -1
            ) ?: -1
            val isCharging = when (stateValue) {
                BatteryManager.BATTERY_STATUS_CHARGING -> "Charging"
                BatteryManager.BATTERY_STATUS_DISCHARGING -> "Discharging"
                BatteryManager.BATTERY_STATUS_FULL -> "Full"
                BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "Not Charging"
                else -> "Unknown"
            }
            status = isCharging

            // Retrieve Charge type
            val chargePlug: Int = batteryStatus?.getIntExtra(
                BatteryManager.EXTRA_PLUGGED,
                -1
            ) ?: -1
            // Unplugged and unrecognised plug values both become null.
            plugged = when (chargePlug) {
                BatteryManager.BATTERY_PLUGGED_AC -> "AC"
                BatteryManager.BATTERY_PLUGGED_USB -> "USB"
                BatteryManager.BATTERY_PLUGGED_WIRELESS -> "Wireless"
                else -> null
            }

            // retrieve battery percentage if value is within valid range, otherwise set to null
            batteryPercentage = if (batteryStatus != null) {
                val level = batteryStatus.getIntExtra(
                    BatteryManager.EXTRA_LEVEL, -1
                )
                val scale = batteryStatus.getIntExtra(
                    BatteryManager.EXTRA_SCALE, -1
                )
                // Example: level 45 with scale 100 gives 45; level 1 with scale 2 gives 50.
                val value = (level * 100 / scale)
                // Any result outside 0..100 is reported as null.
                if (value in 0..100) value else null
            } else {
                null
            }

            // Set last battery and return
            lastBatteryCheck = System.currentTimeMillis()
        }
        // Return map of values
        return mapOf(
            "battery" to mapOf(
                "state" to status,
                "chargeType" to plugged,
                "level" to batteryPercentage
            )
        )
    }
}
