/*
 * Holds the current product area in memory, starting at Unknown, and posts an event with the old
 * and new values each time it is set.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.ProductAreaChangedEvent

internal class ProductStore(val bus: EventBusPublisher): IProductStore {

    private var mProduct: ProductArea = ProductArea.Unknown

    override fun getProduct(): ProductArea = mProduct

    override fun setProduct(productArea: ProductArea) {
        // The event is built before the assignment so it can carry the previous value. It is
        // posted even when the area is unchanged.
        bus.post(ProductAreaChangedEvent(mProduct, productArea))
        mProduct = productArea
    }

}
