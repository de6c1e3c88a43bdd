/*
 * Sends the legacy VelveTec license, location and JWT requests through proxies built from the
 * shared RetrofitWrapper. Each method enqueues its call and returns at once. The typed result or
 * failure reaches the bus through a RetryAPICallback, and a LogEvent describing the request is
 * posted right after queuing. The two license methods differ in endpoint, body and the refresh
 * flag of their tag. The location and JWT methods pass the RequestGeolocation on to the callback
 * as geoRequestData and use the request body itself as the tag.
 */
package com.cylanix.libs.geolocationsdk.api

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.CreateJwtGeolocationDoc
import com.cylanix.libs.geolocationsdk.docs.VelveTecLicenseDoc
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLicenseBody
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.retrofit.DefaultRetryPolicy
import com.cylanix.libs.geolocationsdk.retrofit.IVelveTecApiClient
import com.cylanix.libs.geolocationsdk.retrofit.IVelveTecApiClient.CreateJwtBody
import com.cylanix.libs.geolocationsdk.retrofit.IVelveTecApiClient.LegacyGeolocationDataBody
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper
import com.cylanix.libs.geolocationsdk.retrofit.create
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter

/**
 * Sends the legacy VelveTec requests. Every call builds its own RetryAPICallback with a new
 * DefaultRetryPolicy and GeoUtilsRetryCounter, so retry counts are never shared between requests.
 */
class VelveTecApiNetworkClient(
    private val bus: EventBusPublisher,
    private val retrofit: RetrofitWrapper,
) : IVelveTecApiNetworkClient {

    /**
     * Runs once, at construction, and passes the client itself to bus.publish.
     */
    init {
        bus.publish(this)
    }

    /**
     * The license string is wrapped in a LegacyVelveTecLicenseBody, while region and the product
     * code travel as separate arguments. The tag sets refreshRequest to true, which getAttributes
     * reports as refresh, marking this as the new-license path.
     */
    override fun getNewLicense(
        region: String,
        product: ProductArea,
        license: String,
        flowIdentifier: FlowIdentifier
    ) {
        // The call is enqueued, so this returns at once. The result reaches the bus through the
        // callback, typed as VelveTecLicenseDoc.
        retrofit.create<IVelveTecApiClient>()
            .getNewLicense(
                region = region,
                product = product.code,
                license = LegacyVelveTecLicenseBody(license)
            )
            .enqueue(
                RetryAPICallback(
                    tag = LegacyVelveTecLicenseFetchData(
                        refreshRequest = true,
                        region = region,
                        product = product
                    ),
                    retryPolicy = DefaultRetryPolicy(),
                    retryCounter = GeoUtilsRetryCounter(),
                    bus = bus,
                    authChecker = GeoUtilsAuthStatusChecker.create(bus),
                    flowIdentifier = flowIdentifier,
                    clazz = VelveTecLicenseDoc::class.java
                )
            )
        // This log names the product by its enum name, while getLicense logs its code.
        bus.post(
            LogEvent(
                "GetNewLicense", mapOf(
                    "region" to region,
                    "product" to product.name
                )
            )
        )
    }

    /**
     * Same callback setup as getNewLicense, but with no body and with refreshRequest false, so the
     * two can be told apart in the logged attributes. Both results are typed as
     * VelveTecLicenseDoc.
     */
    override fun getLicense(region: String, product: ProductArea, flowIdentifier: FlowIdentifier) {
        retrofit.create<IVelveTecApiClient>()
            .getLicense(region, product.code)
            .enqueue(
                RetryAPICallback(
                    tag = LegacyVelveTecLicenseFetchData(
                        refreshRequest = false,
                        region = region,
                        product = product
                    ),
                    retryPolicy = DefaultRetryPolicy(),
                    retryCounter = GeoUtilsRetryCounter(),
                    bus = bus,
                    authChecker = GeoUtilsAuthStatusChecker.create(bus),
                    flowIdentifier = flowIdentifier,
                    clazz = VelveTecLicenseDoc::class.java
                )
            )
        bus.post(
            LogEvent(
                "GetLicense", mapOf(
                    "region" to region,
                    "product" to product.code
                )
            )
        )
    }
    /**
     * The body is built from the payload plus the request's licenseName and product code. The same
     * object is sent and also used as the callback tag.
     */
    override fun postLocationData(
        values: RequestGeolocation,
        velveTecPayload: String,
        flowIdentifier: FlowIdentifier
    ) {
        // The arguments are positional, so reordering them changes which field each value fills.
        val requestBody = LegacyGeolocationDataBody(velveTecPayload, values.licenseName, values.productArea.code)
        // replyEvent carries the original RequestGeolocation through to the callback along with
        // the LegacyVelveTecLocationDoc result.
        retrofit.create<IVelveTecApiClient>()
            .sendLocationData(
                requestBody
            )
            .enqueue(
                RetryAPICallback(
                    tag = requestBody,
                    retryPolicy = DefaultRetryPolicy(),
                    retryCounter = GeoUtilsRetryCounter(),
                    bus = bus,
                    geoRequestData = values,
                    authChecker = GeoUtilsAuthStatusChecker.create(bus),
                    flowIdentifier = flowIdentifier,
                    clazz = LegacyVelveTecLocationDoc::class.java
                )
            )
        // Only the first 20 characters of values.toString() are logged, and "..." is always
        // appended, so a 12-character string still gets the suffix. The payload itself is not
        // logged.
        bus.post(
            LogEvent(
                name = "PostLocationData",
                properties = mapOf(
                    "message" to "Request to validate geolocation",
                    "values" to values.toString().take(20) + "...",
                )
            )
        )
    }

    /**
     * Builds a CreateJwtBody in which licenseName becomes region and the product's code becomes
     * product, alongside the solution, geoPacket, user id and session id.
     */
    override fun postCreateJwt(
        values: RequestGeolocation,
        solution: String,
        geoPacket: String,
        flowIdentifier: FlowIdentifier
    ) {
        // sessionId is converted with toLong() because the body holds it as a Long. The conversion
        // happens before anything is queued, so if it throws, no request is sent.
        val requestBody = CreateJwtBody(
            region = values.licenseName,
            product = values.productArea.code,
            solution = solution,
            geoPacket = geoPacket,
            userId = values.userId,
            sessionId = values.sessionId.toLong()
        )
        retrofit.create<IVelveTecApiClient>()
            .postCreateJwt(
                body = requestBody
            )
            .enqueue(
                RetryAPICallback(
                    tag = requestBody,
                    retryPolicy = DefaultRetryPolicy(),
                    retryCounter = GeoUtilsRetryCounter(),
                    bus = bus,
                    clazz = CreateJwtGeolocationDoc::class.java,
                    geoRequestData = values,
                    authChecker = GeoUtilsAuthStatusChecker.create(bus),
                    flowIdentifier = flowIdentifier,
                )
            )
        // Unlike postLocationData, this log includes values.toString() in full.
        bus.post(
            LogEvent(
                name = "postCreateJwt",
                properties = mapOf(
                    "message" to "Request to validate geolocation",
                    "solution" to solution,
                    "values" to values.toString(),
                )
            )
        )
    }
}
