package com.cylanix.libs.geolocationsdk.featureflagging

import com.google.gson.JsonPrimitive

/**
 * Reads the current value of the SDK's feature flags.
 */
interface IFeatureFlagManager {
    fun getFeatureFlagValue(flag: FeatureFlag): JsonPrimitive
}
