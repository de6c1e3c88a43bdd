package com.cylanix.libs.geolocationsdk.featureflagging

import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.google.gson.JsonPrimitive

/**
 * Reads the current value of the SDK's feature flags, once the experiment client that serves them
 * has been started for a config.
 */
interface IFeatureFlagManager : com.cylanix.libs.geolocationsdk.logging.IAttributeProvider {
    fun getFeatureFlagValue(flag: FeatureFlag): JsonPrimitive

    /** Starts the experiment client for the config's environment and country. */
    fun initializeAmplitude(config: GeolocationConfig)

    /** Adds a handler of what the manager reports. */
    fun register(handler: IFeatureFlagLogHandler)
}
