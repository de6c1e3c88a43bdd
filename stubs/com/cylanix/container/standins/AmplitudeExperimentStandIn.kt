/*
 * Stand-in for the Amplitude Experiment client (feature flags). Its SDK
 * (experiment-android-client) is not served here, so this client serves no variant: every flag
 * reads off, and a fetch has nothing to fetch.
 */
package com.cylanix.container.standins

import com.cylanix.libs.amplitude.domain.AmplitudeEventSource
import com.cylanix.libs.amplitude.domain.FeatureFlag
import com.cylanix.libs.amplitude.plugin.AmplitudeExperimentFeatureFlagResponse

class AmplitudeExperimentStandIn : AmplitudeEventSource {
    override suspend fun fetch(flagKeys: List<String>?) {}

    override fun getVariant(featureFlag: FeatureFlag): AmplitudeExperimentFeatureFlagResponse? = null
}
