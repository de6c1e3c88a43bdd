package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.config.ProductArea

/**
 * Holds the product area that geolocation is requested for.
 */
interface IProductStore {
    fun getProduct(): ProductArea

    fun setProduct(productArea: ProductArea)
}
