package com.cylanix.libs.amplitude.domain

import com.cylanix.libs.amplitude.plugin.AmplitudeExperimentFeatureFlagResponse
import com.cylanix.libs.amplitude.plugin.AmplitudeExperimentFeatureFlagsResponse

/**
 * The Amplitude Experiment client: feature flag variants for this user.
 */
interface AmplitudeEventSource {

    /** Fetches the variants of [flagKeys] (all flags when null). */
    suspend fun fetch(flagKeys: List<String>?)

    /** The variant last fetched for [featureFlag]; null when the lookup failed. */
    fun getVariant(featureFlag: FeatureFlag): AmplitudeExperimentFeatureFlagResponse?

    /** Every variant last fetched, by flag key; null when the lookup failed. */
    fun getVariants(): AmplitudeExperimentFeatureFlagsResponse?
}
