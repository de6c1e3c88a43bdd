/*
 * Public value pair of latitude and longitude doubles; @Keep stops shrinkers removing or renaming
 * it.
 */
package com.cylanix.libs.coordinatelocation.plugin

import androidx.annotation.Keep

@Keep
data class LocationDTO(
    val latitude: Double,
    val longitude: Double,
)
