package com.cylanix.libs.geolocationsdk.config

/**
 * Event fired when the product area is set: the area before and the one now set, which may be the
 * same.
 */
data class ProductAreaChangedEvent(
    val previousProductArea: ProductArea,
    val currentProductArea: ProductArea,
)
