package com.cylanix.libs.geolocationsdk.featureflagging

import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.cylanix.libs.geolocationsdk.logging.DeviceID
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManagerEvent
import com.google.gson.JsonPrimitive
import dagger.Lazy

/**
 * The SDK's feature flags. The tree holds no experiment key for the SDK, so no experiment client is started and
 * each flag has its default value; starting for a config reports the device id and the start to the handlers, and
 * the start is complete at once.
 */
class FeatureFlagManager(
    private val appConfig: AppConfig,
    private val deviceID: DeviceID,
    private val sdkStateManager: Lazy<ISDKStateManager>,
) : IFeatureFlagManager {
    private val handlers = mutableListOf<IFeatureFlagLogHandler>()

    override fun register(handler: IFeatureFlagLogHandler) {
        handlers += handler
    }

    override fun getAttributes(): Map<String, Any> = FeatureFlag.entries.associate { it.name to it.defaultValue }

    override fun getFeatureFlagValue(flag: FeatureFlag): JsonPrimitive =
        JsonPrimitive(flag.defaultValue)

    override fun initializeAmplitude(config: GeolocationConfig) {
        deviceID.ID?.let { id -> handlers.forEach { it.handleDeviceIDSet(id) } }
        handlers.forEach { it.handleFeatureFlagManagerLog("FeatureFlagManager", mapOf("message" to "Feature flags at their defaults", "environment" to "${config.environment}"), false) }
        sdkStateManager.get().sendEvent(SDKStateManagerEvent.CompleteInitializeAmplitude(config))
    }
}
