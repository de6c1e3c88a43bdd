/*
 * Event name with optional properties, kept from shrinking by @Keep.
 */
package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

@Keep
data class AmplitudeEventDTO(val name: String, val properties: Map<String, Any>?)
