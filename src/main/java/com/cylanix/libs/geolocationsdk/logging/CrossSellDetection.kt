package com.cylanix.libs.geolocationsdk.logging

import com.cylanix.libs.geolocationsdk.events.FindLastSuccessfulJWT
import com.cylanix.libs.geolocationsdk.store.ILocationStore

internal class CrossSellDetection {

    // If we have product set in the location store and it is different for the JWT we use we need to log cross sell
    fun detectAndLogCrossSell(locationStore: ILocationStore, event: FindLastSuccessfulJWT, logHandler: ILogHandler) {
        val locationStoreProduct = locationStore.crossSellFromProduct // nullable

        // Comparison includes null, so going from no stored product to a product counts as a
        // change.
        if(locationStoreProduct != event.product) { // Previous token stored and current used has different product value
            // only log if crossSellFromProduct is not blank
            if (!locationStoreProduct.isNullOrBlank()) {
                logHandler.log(
                    InfoEvent.CROSS_SELL,
                    event.flowIdentifier,
                    IAttributeProvider {
                        mapOf(
                            "fromProduct" to locationStoreProduct,
                            "toProduct" to event.product
                        )
                    }
                )
            }
            // Stored whenever the product differs, even when nothing was logged. The first product
            // is recorded silently; a later different one logs.
            locationStore.setCrossSellFromProduct(event.product)
        }
    }
}
