/*
 * Gson target wrapping the user property map passed to setUserProperties.
 */
package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

@Keep
data class AmplitudeUserPropertiesDTO(
    val properties: Map<String, Any>,
)
