/*
 * Request body for tracking one event: its name and a map of property values.
 */
package com.cylanix.libs.appsflyer.plugin.dto

import androidx.annotation.Keep

@Keep
internal data class AppsFlyerTrackRequest(
    val name: String,
    val properties: Map<String, Any>
)
