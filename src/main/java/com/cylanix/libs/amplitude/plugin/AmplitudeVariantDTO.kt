/*
 * Variant shape with every field nullable, so absent JSON keys deserialize to null.
 */
package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

@Keep
data class AmplitudeVariantDTO(
    val key: String?,
    val metadata: Map<String, Any>?,
    val payload: Any?,
    val value: String?,
    val expKey: String?,
)
