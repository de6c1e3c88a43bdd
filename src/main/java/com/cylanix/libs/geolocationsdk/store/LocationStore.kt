/*
 * Keeps the latest location document, persisted under one key in a key-value store, along with an
 * in-memory failure record and status. Nearly every getter reads through locationData(), which
 * parses the stored string on first use and caches the result in mLocationData. Writes go through
 * saveLocationData, which updates the cache and commits the JSON. The failure and status fields
 * live only in memory. forgetAllLocationData resets all three, so the next read reloads from
 * storage and works out the status again.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.docs.LocationErrorMessage
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedDoc
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedEvent
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.velvetec.LocationRetryStatus
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class LocationStore constructor(
    private val valueStore: IKeyValueStoreManager,
    private val bus: EventBusPublisher,
    private val featureFlagManager: IFeatureFlagManager
): ILocationStore {

    companion object {
        /**
         * The single key under which the serialized location document is both read and written.
         */
        private const val LOCATION_DATA = "LatestLocationData"
    }

    /**
     * Cache of the parsed document. Null means it was never loaded or was cleared, so
     * locationData() will read storage again.
     */
    private var mLocationData: LegacyVelveTecLocationDoc? = null

    /**
     * Held only in memory and never written to the key-value store.
     */
    private var mLocationFailure: GeolocationFailedDoc? = null

    /**
     * Explicit status set by storeLocationStatus. When null, locationStatus works one out from the
     * document.
     */
    private var mLocationStatus: LocationStatus? = null

    override val allowableProducts: List<String>? get() = locationData()?.allowableProducts
    override fun getAttributes(): Map<String, Any?> {
            var scheduleRefreshDate: Date? = null

            // The refresh date is the expiry moved earlier by scheduleBuffer milliseconds. For
            // example, expires 09:10:00 UTC with a buffer of 600000 gives 09:00:00. If either
            // value is missing, the date stays null.
            legacyVelveTecLocationDoc?.scheduleBuffer?.let { buffer ->
               scheduleRefreshDate = legacyVelveTecLocationDoc?.expires?.let {
                    Date(it.time - buffer)
                }
            }

            // formatted for format: 2024-01-31T09:00:00.000Z
            val formattedDate = scheduleRefreshDate?.let { date ->
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.US,
                ).apply {
                    // UTC makes the literal 'Z' in the pattern correct whatever the device time
                    // zone is.
                    timeZone = TimeZone.getTimeZone("UTC")
                }.format(date)
            }

            return mapOf(
                "cachedJWT" to legacyVelveTecLocationDoc?.jsonLocationDoc,
                "encodedJWT" to JWT?.ellipsizeMiddle(),
                "cachedIP" to JWTIPAddress,
                "cachedJWTRefreshDate" to formattedDate,
            )
        }

    override val crossSellFromProduct: String?
        get() = locationData()?.crossSellFromProduct

    /**
     * Changes the cached document in place and persists it. Does nothing when no document is
     * available.
     */
    override fun setCrossSellFromProduct(product: String?) {
        locationData()?.apply {
            crossSellFromProduct = product
            storeLocationData(this)
        }
    }

    override val JWT: String? get() = locationData()?.jwt

    override val JWTErrorReasons: String? get() = locationData()?.errorReasons

    /**
     * The feature flag chooses between the device-time-based calculatedExpiry and the document's
     * expires value. The flag is read on every access.
     */
    override val JWTExpiry: Date? get() =
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.CalculateVelveTecRefreshDateFromDeviceTime).asBoolean)  {
            locationData()?.calculatedExpiry
        } else {
            locationData()?.expires
        }

    override val JWTGeolocateIn: Int? get() = locationData()?.geolocateIn

    override val JWTIPAddress: String? get() = locationData()?.ipAddress

    override val JWTRegion: String? get() = locationData()?.region

    override val JWTResult: Boolean? get() = locationData()?.result

    override val JWTRetriable: LocationRetryStatus?
        get() {

            // Cases are checked in order. Success gives NA. Failure with two or more user messages
            // gives MULTIPLE. Failure with zero or one message, or with null messages, defers to
            // the document's retriable check. A missing document or result gives null.
            when {
                // If location has succeeded, number of user messages doesn't matter.
                this.JWTResult == true -> return LocationRetryStatus.NA

                // If location has failed but user messages has a size greater than 1, we can not decide.
                this.JWTResult == false && this.JWTUserMessages?.size?.let { it > 1 } ?: false -> return LocationRetryStatus.MULTIPLE

                this.JWTResult == false -> {
                    // Gives null if the document or the check yields null. Otherwise true maps to
                    // TRUE and false to FALSE.
                    return locationData()?.hasOnlyRetriableErrors()?.let {
                        if (it) LocationRetryStatus.TRUE else LocationRetryStatus.FALSE
                    }
                }
                else -> return null
            }
        }

    override val JWTSession: String? get() = locationData()?.sessionId

    override val JWTUserMessages: ArrayList<LocationErrorMessage>? get() = locationData()?.userMessages

    override val legacyVelveTecLocationDoc: LegacyVelveTecLocationDoc? get() = locationData()

    override val locationFailure: GeolocationFailedEvent? get() = mLocationFailure?.event

    override val locationFailureCode: Int? get() = mLocationFailure?.event?.errorCode

    override val locationFailureRegion: String? get() = mLocationFailure?.region

    override val locationFailureSession: String? get() = mLocationFailure?.sessionId

    override val locationStatus: LocationStatus
        get() {
            // The derived status is cached in mLocationStatus. Later changes to the stored result
            // do not affect it until forgetAllLocationData or storeLocationStatus runs.
            if (mLocationStatus == null) {
                locationData()?.let {
                    mLocationStatus = if (it.result) {
                        LocationStatus.VERIFIED
                    } else {
                        LocationStatus.NOT_VERIFIED
                    }
                }
            }

            // With no explicit status and no document, the store reports LOGGED_OUT.
            return this.mLocationStatus ?: LocationStatus.LOGGED_OUT
        }

    override val product: String? get() = locationData()?.product

    override val products: List<String>? get() = locationData()?.products

    override val scheduleBuffer: Long? get() = locationData()?.scheduleBuffer

    /**
     * A missing document counts as not valid.
     */
    override fun isValidForProduct(product: String): Boolean =
        locationData()?.isValidForProduct(product) == true


    /**
     * Private methods
     */

    /**
     * Clears location data.
     */
    private fun clearLocationData() {
        // Memory and storage are cleared together, so locationData() cannot reload the old
        // document.
        mLocationData = null
        valueStore.keyValueStore.edit().putString(LOCATION_DATA, "").commit()
    }


    /**
     * Returns Location Data, if available.
     *
     * @return location data
     */
    private fun locationData(): LegacyVelveTecLocationDoc? {
        // Only a null cache triggers a read. If parsing yields null, storage is read and parsed
        // again on every call.
        if (mLocationData == null) {
            mLocationData = LegacyVelveTecLocationDoc.parse(valueStore.keyValueStore.getString(LOCATION_DATA, ""))
        }
        return mLocationData
    }


    /**
     * Stores location data
     *
     * @param data location data
     */
    private fun saveLocationData(data: LegacyVelveTecLocationDoc?) {
        this.mLocationData = data
        // commit() writes synchronously, so the value is stored before this returns. A null
        // document is written as the same empty string that clearLocationData writes.
        valueStore.keyValueStore.edit().putString(LOCATION_DATA, data?.toJSONString() ?: "").commit()
    }

    /**
     * Public methods
     */


    override fun forgetAllLocationData() {
        clearLocationData()
        mLocationFailure = null
        // Resetting the status lets the next locationStatus read work it out from storage again.
        mLocationStatus = null
        bus.post(
            LogEvent(
                "ForgetAllLocationData",
                mapOf("message" to "Location Data removed from store")
            )
        )
    }


    override fun storeLocationData(locationDoc: LegacyVelveTecLocationDoc) {
        saveLocationData(locationDoc)
    }

    override fun storeLocationFailure(failureEvent: GeolocationFailedDoc) {
        mLocationFailure = failureEvent
    }

    override fun storeLocationStatus(status: LocationStatus) {
        mLocationStatus = status
    }
}
