/*
 * Listens on an event bus and connects geolocation requests to the providers that serve them, then
 * feeds the results back into the legacy VelveTec flow. An ExecuteGeolocationRequest is routed to
 * Radar, to a VelveTec client request, or to a failure callback, depending on a feature flag and
 * the stored primary solution. The JWT creation call reports back through bus events. A success
 * has its region, session id and, optionally, a device-time expiry filled in, and is then turned
 * into a LegacyVelveTecLocationDoc for the legacy use case. A failure is rewrapped in legacy types
 * and sent down the legacy decryption-failure path.
 */
package com.cylanix.libs.geolocationsdk.usecases

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.ConfigNotSetException
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.docs.CreateJwtGeolocationDoc
import com.cylanix.libs.geolocationsdk.docs.GeolocationStatus
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.docs.LocationErrorMessage
import com.cylanix.libs.geolocationsdk.events.GeolocationAPIError
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.radar.IRadarManager
import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.cylanix.libs.geolocationsdk.retrofit.IVelveTecApiClient
import com.cylanix.libs.geolocationsdk.retrofit.OnFailedResponse
import com.cylanix.libs.geolocationsdk.retrofit.OnSuccessfulResponse
import com.cylanix.libs.geolocationsdk.retrofit.asErrorBodyWithCode
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import java.util.Date

class GeolocationUseCase(
    private val bus: DelayedEventBus2,
    private val legacyVelveTecLocationUseCase: LegacyVelveTecLocationUseCase,
    private val licenseNameStore: ILicenseNameStore,
    private val featureFlagManager: IFeatureFlagManager,
    private val radarManager: IRadarManager,
    private val solutionParametersStore: ISolutionParametersStore,
    private val callbackStore: ICallbackStore,
) {
    init {
        // Registering in the initializer makes every @Subscribe handler live as soon as the object
        // is built; genericClass tells apart the success and failure events that carry
        // CreateJwtGeolocationDoc.
        bus.register(this)
    }

    @Subscribe(
        genericClass = CreateJwtGeolocationDoc::class
    )
    /**
     * Converts a failed JWT-creation response into the legacy event shape so the legacy use case
     * can handle it like a legacy request failure.
     */
    fun on(event: OnFailedResponse<CreateJwtGeolocationDoc>) {
        // Only a CreateJwtBody tag is converted; any other tag yields null, and that null travels
        // on as both the new request tag and the request data argument.
        val jwtBody = event.requestTag as? IVelveTecApiClient.CreateJwtBody
        // A missing HTTP code is passed as 0 when attaching the code to the error body.
        val responseBody = event.errorBody?.asErrorBodyWithCode(
            event.httpErrorCode ?: 0
        )
        val geolocationRequestData = jwtBody?.toLegacyGeolocationDataBody()
        // All fields of the incoming event are carried over except the error body, the request tag
        // and the generic class, which becomes LegacyVelveTecLocationDoc.
        val processedEvent = OnFailedResponse(
            errorBody = responseBody,
            httpErrorCode = event.httpErrorCode,
            exception = event.exception,
            authStatus = event.authStatus,
            requestTag = geolocationRequestData,
            geoRequestData = event.geoRequestData,
            retriableFailure = event.retriableFailure,
            requestFlowIdentifier = event.requestFlowIdentifier,
            genericClass = LegacyVelveTecLocationDoc::class.java,
        )
        // The error is built with the same call and code fallback as responseBody above.
        val errorEvent = GeolocationAPIError(
            code = event.httpErrorCode,
            authStatus = event.authStatus,
            error = event.errorBody?.asErrorBodyWithCode(event.httpErrorCode ?: 0),
            exception = event.exception,
        )
        legacyVelveTecLocationUseCase.processDecryptionFailure(processedEvent, errorEvent, geolocationRequestData)
    }

    @SuppressLint("VisibleForTests")
    @Subscribe(
        genericClass = CreateJwtGeolocationDoc::class
    )
    fun on(event: OnSuccessfulResponse<CreateJwtGeolocationDoc>) {
        val createJwtResponseBody = event.body
        // Region fallback order is the uppercased response region, then the request's licenseName,
        // then the stored license name; for example a response region "nj" becomes "NJ", and a
        // null region with request licenseName "PA" gives "PA".
        createJwtResponseBody.region = createJwtResponseBody.region?.uppercase()
            ?: event.geoRequestData?.licenseName
            ?: licenseNameStore.licenseName

        // After this step sessionId is never null: the response value wins, then the request's,
        // then an empty string.
        createJwtResponseBody.sessionId = createJwtResponseBody.sessionId
            ?: event.geoRequestData?.sessionId
                    ?: ""

        // The IP is logged only when both geoSolutionDoc and its ipAddress are present.
        createJwtResponseBody.geoSolutionDoc?.let { response ->
            response.ipAddress?.let { ipAddress ->
                bus.post(LogEvent("Received JWT IP Address", mapOf("JWT IP" to ipAddress)))
            }
        }

        // With the flag on, expiry is the request's device-time snapshot (or the current time)
        // plus the token lifetime, defaulting to 30 seconds; a snapshot of 1,000,000 ms with a
        // 60-second lifetime gives Date(1,060,000).
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.CalculateVelveTecRefreshDateFromDeviceTime).asBoolean) {
            val deviceTime = event.geoRequestData?.getDeviceTimeSnapshot() ?: System.currentTimeMillis()
            val tokenLifeTime = createJwtResponseBody.geoSolutionDoc?.tokenLifeTimeSeconds ?: 30
            createJwtResponseBody.calculatedExpiry = Date(deviceTime + tokenLifeTime * 1000)
        }

        // Without request data nothing is forwarded, though the body has already been modified in
        // place above.
        event.geoRequestData?.let { geoRequestData ->
            val legacyResult = generateLegacyVelveTecLocationDoc(
                createJwtGeolocationDoc = createJwtResponseBody,
                requestedProduct = geoRequestData.productArea
            )
            legacyVelveTecLocationUseCase.processGeolocationDoc(
                locationDoc = legacyResult,
                velveTecRequestData = geoRequestData,
                flowIdentifier = event.requestFlowIdentifier
            )
        }
    }

    @Subscribe
    @Throws(ConfigNotSetException::class)
    fun on(event: ExecuteGeolocationRequest) {
        // With the V2 flag on, the request is dispatched by the primary solution's key; a missing
        // document or solution falls into the else branch.
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
            val solution = solutionParametersStore.primarySolutionDocument?.solution
            when (solution) {
                SupportedSolutions.Radar.solutionKey -> {
                    bus.post(LogEvent("Routing to Radar solution flow"))
                    radarManager.callRadar(
                        sessionId = event.request.sessionId,
                        region = event.request.region,
                        productArea = event.request.productArea,
                        flowIdentifier = event.flowIdentifier,
                    )
                }

                SupportedSolutions.VelveTec.solutionKey -> {
                    bus.post(LogEvent("Routing to VelveTec solution flow"))
                    bus.post(
                        ExecuteVelveTecClientRequest(
                            request = event.request,
                            flowIdentifier = event.flowIdentifier
                        )
                    )
                }

                else -> {
                    // An unknown or missing solution is reported through the stored callback; if
                    // no callback is set, the safe call means nothing is reported.
                    callbackStore.callback?.locationFailureWithFlowIdentifier(
                        region = event.request.region,
                        product = event.request.productArea.code,
                        error = GeolocationError.MissingData("Solution not supported"),
                        flowIdentifier = event.flowIdentifier
                    )
                }
            }
        } else {
            // With the V2 flag off, every request goes to VelveTec whatever solution is
            // configured.
            bus.post(
                ExecuteVelveTecClientRequest(
                    request = event.request,
                    flowIdentifier = event.flowIdentifier
                )
            )
        }
    }

    /**
     * Builds the legacy document from the JWT response: the constructor takes the values
     * positionally, and a few more fields are set afterwards.
     */
    @VisibleForTesting
    internal fun generateLegacyVelveTecLocationDoc(
        createJwtGeolocationDoc: CreateJwtGeolocationDoc,
        requestedProduct: ProductArea
    ): LegacyVelveTecLocationDoc {
        // Any status other than PASS, including null, counts as invalid.
        val isValid = createJwtGeolocationDoc.geolocationStatus == GeolocationStatus.PASS
        val allowableProducts = createJwtGeolocationDoc.products
        val remainingSeconds = createJwtGeolocationDoc.geoSolutionDoc?.expiryDateTime
        val refreshIntervalSeconds = createJwtGeolocationDoc.geoSolutionDoc?.tokenLifeTimeSeconds
        val region = createJwtGeolocationDoc.region
        val crossSellProduct = requestedProduct.code
        // Each rejection reason maps to one LocationErrorMessage, with optIn carried into
        // optInLink; a null list stays null rather than becoming empty.
        val errorData = createJwtGeolocationDoc.geoSolutionDoc?.rejectionReasons?.map {
            LocationErrorMessage(
                title = it.title,
                message = it.message,
                rule = it.rule,
                retry = it.retry,
                optInLink = it.optIn,
            )
        }?.let { ArrayList(it) }
        val noWebBlocksJwt = ""
        val sessionId = createJwtGeolocationDoc.sessionId
        val jwt = createJwtGeolocationDoc.jwt
        val products = createJwtGeolocationDoc.products
        val solution = createJwtGeolocationDoc.solution

        // Arguments are positional, so their order must match the LegacyVelveTecLocationDoc
        // constructor; the seventh is always passed null.
        val locationResult = LegacyVelveTecLocationDoc(
            noWebBlocksJwt,
            isValid,
            remainingSeconds,
            refreshIntervalSeconds,
            region,
            crossSellProduct,
            null,
            errorData,
            sessionId,
            jwt,
            products,
            solution
        )
        // These fields are not constructor parameters, so they are copied over after construction,
        // including the expiry that the success handler may have set.
        locationResult.calculatedExpiry = createJwtGeolocationDoc.calculatedExpiry
        locationResult.allowableProducts = allowableProducts
        // Both crossSellProduct and crossSellFromProduct end up holding the requested product's
        // code.
        locationResult.crossSellFromProduct = requestedProduct.code
        locationResult.ipAddress = createJwtGeolocationDoc.geoSolutionDoc?.ipAddress
        // The JWT is shortened before the document is serialized for logging
        locationResult.jsonLocationDoc = GsonProvider.fullGsonInstance.toJsonTree(
            createJwtGeolocationDoc.copy().apply { this.jwt = this.jwt?.ellipsizeMiddle() }
        ).asJsonObject
        // The returned document carries the JSON tree of the response, with the JWT shortened, for
        // later logging.
        return locationResult
    }
}
