/*
 * Drives the Radar SDK to obtain a verified location token and routes the result back into the
 * geolocation SDK. initialize sets Radar up, repeating the setup only when the publishable key
 * changes. callRadar tags Radar with the session's user ID, product, metadata and expected
 * jurisdiction, then starts trackVerified. Its completion goes through handleRadarResponse:
 * success posts a geopacket or failure event on the bus, and other statuses reach the stored
 * callback as a mapped GeolocationError.
 */
package com.cylanix.libs.geolocationsdk.radar

import android.content.Context
import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.config.ConfigNotSetException
import com.cylanix.libs.geolocationsdk.config.IConfigStore
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.RadarSolutionDoc
import com.cylanix.libs.geolocationsdk.events.GeopacketAvailable
import com.cylanix.libs.geolocationsdk.velvetec.FailedToGenerateGeoPacket
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.InfoEvent
import com.cylanix.libs.geolocationsdk.radar.RadarMetadataKeyEnum.APPNAME
import com.cylanix.libs.geolocationsdk.radar.RadarMetadataKeyEnum.APPVERSION
import com.cylanix.libs.geolocationsdk.radar.RadarMetadataKeyEnum.FLOWIDENTIFIER
import com.cylanix.libs.geolocationsdk.radar.RadarMetadataKeyEnum.PRODUCT
import com.cylanix.libs.geolocationsdk.radar.RadarMetadataKeyEnum.SDKVERSION
import com.cylanix.libs.geolocationsdk.radar.RadarMetadataKeyEnum.SESSIONID
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.usecases.GeolocationClientResponse
import com.cylanix.libs.geolocationsdk.utils.removeNull
import io.radar.sdk.Radar
import io.radar.sdk.Radar.RadarStatus
import io.radar.sdk.model.RadarVerifiedLocationToken
import org.json.JSONObject

internal class RadarManager (
    private val context: Context,
    private val callbackStore: ICallbackStore,
    private val appConfig: AppConfig,
    private val configStore: IConfigStore,
    private val bus: EventBusPublisher,
    private val logHandler: ILogHandler
) : IRadarManager {

    /**
     * Last key passed to Radar.initialize; null until the first initialize, and compared there to
     * skip repeat setup.
     */
    var radarInitializedWithPublishableKey: String? = null

    @Throws(ConfigNotSetException::class)
    override fun callRadar(
        sessionId: String,
        region: String,
        productArea: ProductArea,
        flowIdentifier: FlowIdentifier
    ) {
        // Without a user ID the call is logged and aborted with IllegalStateException before any
        // Radar setting changes.
        val userId = configStore.config.session?.userId ?: run {
            callbackStore.callback?.logEvent("RADAR User ID is null")
            throw IllegalStateException("RADAR User ID is null. Cannot proceed the call to Radar.")
        }

        // Metadata map attached to the tracking request under the fixed fd_ keys; the SDK version
        // is a literal rather than read from config.
        val metadata = mapOf(
            PRODUCT.key to productArea.code,
            SESSIONID.key to sessionId,
            APPNAME.key to appConfig.appName,
            APPVERSION.key to appConfig.appVersion,
            SDKVERSION.key to "3.0.4-hotfix.1",
            FLOWIDENTIFIER.key to flowIdentifier.flowUUID
        )
            .removeNull(false)

        // These setters run before trackVerified so the request carries the current user, product,
        // metadata and expected country and region.
        Radar.setUserId(userId)
        Radar.setProduct(productArea.code)
        Radar.setMetadata(JSONObject(metadata))
        Radar.setExpectedJurisdiction(configStore.config.country.name, region)

        callbackStore.callback?.logEvent("Calling RADAR")

        logHandler.log(InfoEvent.SDK_REQUEST_GEOLOCATION_FROM_VELVETEC, flowIdentifier)

        // The lambda captures region and productArea so failures are reported against the request
        // that produced them.
        Radar.trackVerified(
            reason = flowIdentifier.reason
        ) { status, token -> handleRadarResponse(region, productArea, token, status, flowIdentifier) }
    }

    /**
     * Any non-success status is first logged as an error with its status name, then the when below
     * picks the callback outcome.
     */
    internal fun handleRadarResponse(region: String, productArea: ProductArea, token: RadarVerifiedLocationToken?, status: RadarStatus, flowIdentifier: FlowIdentifier) {
        if (status != RadarStatus.SUCCESS) {
            logHandler.log(
                ErrorEvent.VELVETEC_RESPONSE,
                flowIdentifier
            ) {
                mapOf(
                    "gcFailure" to mapOf(
                        "radarStatus" to status.name
                    )
                )
            }
        }
        // Example: ERROR_LOCATION maps to NoLocationServices, ERROR_PERMISSIONS to
        // LocationPermissions, and every other failure status to LocationRequest; with no stored
        // callback, nothing is reported.
        when (status) {
            RadarStatus.SUCCESS -> handleRadarSuccess(token, flowIdentifier)
            RadarStatus.ERROR_PERMISSIONS -> callbackStore.callback?.locationFailureWithFlowIdentifier(region, productArea.code, GeolocationError.LocationPermissions, flowIdentifier)
            RadarStatus.ERROR_LOCATION -> callbackStore.callback?.locationFailureWithFlowIdentifier(region, productArea.code, GeolocationError.NoLocationServices, flowIdentifier)
            else -> callbackStore.callback?.locationFailureWithFlowIdentifier(region, productArea.code, GeolocationError.LocationRequest, flowIdentifier)
        }
    }

    /**
     * SUCCESS with a null token is treated as a failure: it logs a blank-token error and posts
     * FailedToGenerateGeoPacket instead of a geopacket.
     */
    internal fun handleRadarSuccess(token: RadarVerifiedLocationToken?, flowIdentifier: FlowIdentifier) {
        if (token != null) {
            bus.post(GeolocationClientResponse(GeopacketAvailable(token.token, flowIdentifier)))
        } else {
            logHandler.log(ErrorEvent.VELVETEC_BLANK_TOKEN, flowIdentifier)
            bus.post(GeolocationClientResponse(FailedToGenerateGeoPacket(flowIdentifier)))
        }
    }

    override fun initialize(radarSolutionDoc: RadarSolutionDoc) {
        val radarApiKey = radarSolutionDoc.publishableKey
        // Example: calling twice with the same key initialises Radar once; a different key
        // re-initialises and replaces the stored one.
        if (radarApiKey != radarInitializedWithPublishableKey) {
            initializeRadar(radarApiKey)
            radarInitializedWithPublishableKey = radarApiKey

            // Only the first eight characters are logged, followed by ****; a key shorter than
            // eight is logged in full before the mask.
            callbackStore.callback?.logEvent(
                "RADAR initialized",
                mapOf(
                    "Radar API Key" to radarApiKey.take(8) + "****"
                )
            )
        } else {
            callbackStore.callback?.logEvent(
                "RADAR is already initialized",
                mapOf(
                    "Radar API Key" to radarApiKey.take(8) + "****"
                )
            )
        }
    }

    /**
     * Initialises Radar with the fraud flag turned on.
     */
    internal fun initializeRadar(radarApiKey: String) {
        Radar.initialize(
            context,
            radarApiKey,
            fraud = true
        )
    }
}
