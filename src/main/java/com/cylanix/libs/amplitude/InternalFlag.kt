package com.cylanix.libs.amplitude

import com.cylanix.libs.amplitude.domain.AmplitudeEventSource
import com.cylanix.libs.amplitude.domain.FeatureFlag

/**
 * The app's own feature flags, by their Amplitude Experiment key.
 */
enum class InternalFlag(val key: String) {
    IMMEDIATE_UPDATE("immediate-update"),
    FLEXIBLE_UPDATE("flexible-update"),
}

/**
 * A missing response, a missing variant or a variant that is not "on" all give false.
 */
fun AmplitudeEventSource.isFeatureFlagEnabled(flag: InternalFlag): Boolean {
    val response = getVariant(FeatureFlag(flag.key))
    return response?.variant?.value == "on"
}
