package com.cylanix.libs.geolocationsdk.featureflagging

/** Receives what the feature flag manager reports: its log lines and the device id it sets. */
interface IFeatureFlagLogHandler {
    fun handleFeatureFlagManagerLog(name: String, properties: Map<String, String>, logToDatadog: Boolean)

    fun handleDeviceIDSet(deviceID: String)
}
