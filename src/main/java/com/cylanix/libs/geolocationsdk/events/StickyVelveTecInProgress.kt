/*
 * Internal immutable event holding a region and a product, both as plain strings.
 */
package com.cylanix.libs.geolocationsdk.events

internal data class StickyVelveTecInProgress(
    val region: String,
    val product: String,
)
