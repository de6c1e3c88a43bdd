/*
 * All variant DTOs, keyed the same way as the client's all() map.
 */
package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

@Keep
data class AmplitudeExperimentFeatureFlagsResponse(val variants: Map<String, AmplitudeVariantDTO>)
