/*
 * Gson target for revenue input: a price and its product id.
 */
package com.cylanix.libs.amplitude.plugin

import androidx.annotation.Keep

@Keep
data class AmplitudeRevenueDTO(
    val price: Double,
    val productId: String,
)
