/*
 * Wraps a single flag's variant DTO as one reply.
 */
package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

@Keep
data class AmplitudeExperimentFeatureFlagResponse(val variant: AmplitudeVariantDTO)
