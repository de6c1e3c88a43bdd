/*
 * Device and session IDs for the plugin, kept from shrinking.
 */
package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

@Keep
data class AmplitudeInfoDTO(val deviceId: String, val sessionId: String)
