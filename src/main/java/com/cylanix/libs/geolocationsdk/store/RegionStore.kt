/*
 * Holds the current region in memory and announces every set on the bus, flagging whether it
 * replaced a different earlier region.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.libs.geolocationsdk.events.RegionAvailable

internal class RegionStore constructor(val bus: EventBusPublisher): IRegionStore {

    private var mRegion: String? = null

    override fun getRegion(): String? = mRegion

    override fun setRegion(region: String?) {
        // Only a change from a non-null region counts: null to A gives false, A to B gives true, A
        // to A gives false, and A to null gives true.
        var isValidChange = false
        if (mRegion != null) {
            isValidChange = (mRegion != region)
        }

        mRegion = region
        // A null region is posted as an empty string.
        bus.post(RegionAvailable(region ?: "", isValidChange))
    }
}
