/*
 * Declares a store for a legacy location document, the JWT-derived fields, the current location
 * status and the last location failure, all exposed as read-only properties. Because it extends
 * IAttributeProvider, the same state can also be handed out as an attribute map.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.docs.LocationErrorMessage
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedDoc
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedEvent
import com.cylanix.libs.geolocationsdk.velvetec.LocationRetryStatus
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import java.util.Date

/**
 * @exclude
 * Stores the geolocation data the JWT provides, and any related meta data.
 */
interface ILocationStore : IAttributeProvider {
    /**
     * None of the JWT-prefixed properties below has a setter, so this interface gives no other way
     * to fill them.
     */
    fun storeLocationData(locationDoc: LegacyVelveTecLocationDoc)

    fun storeLocationStatus(status: LocationStatus)

    fun storeLocationFailure(failureEvent: GeolocationFailedDoc)

    /**
     * Accepts null as well as a product name and pairs with crossSellFromProduct below.
     */
    fun setCrossSellFromProduct(product: String?)

    val crossSellFromProduct: String?

    val legacyVelveTecLocationDoc: LegacyVelveTecLocationDoc?

    val JWTResult: Boolean?

    val JWTErrorReasons: String?

    val JWTRetriable: LocationRetryStatus?

    val JWTExpiry: Date?

    val JWTRegion: String?

    val JWTIPAddress: String?

    val JWTGeolocateIn: Int?

    val JWTSession: String?

    val JWTUserMessages: ArrayList<LocationErrorMessage>?

    val JWT: String?

    val product: String?

    val products: List<String>?

    val allowableProducts: List<String>?

    val scheduleBuffer: Long?

    val locationStatus: LocationStatus

    /**
     * All failure properties are nullable, so readers must handle the case where no failure is
     * stored.
     */
    val locationFailureSession: String?

    val locationFailureRegion: String?

    val locationFailureCode: Int?

    val locationFailure: GeolocationFailedEvent?

    /**
     * Checks if a location is valid for a given product.
     */
    fun isValidForProduct(product: String): Boolean

    override fun getAttributes(): Map<String, Any?>
    /**
     * Offers no per-region or per-product forget, unlike the solution parameters store.
     */
    fun forgetAllLocationData()
}
