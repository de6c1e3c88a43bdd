package com.cylanix.libs.geolocationsdk.store

/**
 * Holds the region the user was last located in; null until one is known.
 */
interface IRegionStore {
    fun getRegion(): String?

    fun setRegion(region: String?)
}
