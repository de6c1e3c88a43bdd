package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.libs.geolocationsdk.api.IVelveTecApiNetworkClient
import com.cylanix.libs.geolocationsdk.api.LegacyVelveTecLicenseFetchData
import com.cylanix.libs.geolocationsdk.api.LegacyVelveTecLicenseFetchFailed
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.VelveTecLicenseDoc
import com.cylanix.libs.geolocationsdk.events.ClientAuthGeoFailure
import com.cylanix.libs.geolocationsdk.events.FindLicenseEvent
import com.cylanix.libs.geolocationsdk.events.GeolocationAPIError
import com.cylanix.libs.geolocationsdk.events.LicenseAvailable
import com.cylanix.libs.geolocationsdk.events.RequestLicense
import com.cylanix.libs.geolocationsdk.events.UserAuthGeoFailure
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.retrofit.OnFailedResponse
import com.cylanix.libs.geolocationsdk.retrofit.OnSuccessfulResponse
import com.cylanix.libs.geolocationsdk.retrofit.asErrorBodyWithCode
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus

/**
 * The older licence flow (while the geolocation service V2 flag is off): finds the VelveTec licence of a region and
 * product in the licence store, or asks the server for one (a new one when the stored one has expired, or when the
 * client refused it), stores what the server sends and posts it as [LicenseAvailable]. A missing, blank or expired
 * licence is never posted; the host hears of it as a licence fetch failure.
 */
class LegacyVelveTecLicenseUseCase(
    private val apiClient: IVelveTecApiNetworkClient,
    private val bus: DelayedEventBus2,
    private val solutionParametersStore: ISolutionParametersStore,
    private val sessionStore: IGeolocationSessionStore,
    private val regionStore: IRegionStore,
    private val productStore: IProductStore,
    private val callbackStore: ICallbackStore,
    private val logHandler: ILogHandler,
    private val featureFlagManager: IFeatureFlagManager,
) {
    private val licenseStore get() = solutionParametersStore.legacyLicenseStore

    init {
        bus.register(this)
    }

    @Subscribe
    fun on(event: FindLicenseEvent) {
        // With the V2 flag on, the solution switchboard finds the licence.
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) return
        val stored = licenseStore.getLicense(event.region, event.productArea)
        when {
            stored == null -> apiClient.getLicense(event.region, event.productArea, event.flowIdentifier)
            licenseStore.isLicenseExpired(event.region, event.productArea) ->
                apiClient.getNewLicense(event.region, event.productArea, stored, event.flowIdentifier)
            else -> bus.post(LicenseAvailable(stored, event.region, event.productArea, event.flowIdentifier))
        }
    }

    @Subscribe
    fun on(event: RequestLicense) {
        val region = event.region ?: regionStore.getRegion()
        if (region == null) {
            callbackStore.callback?.locationFailureWithFlowIdentifier(
                region = null,
                product = event.productArea.code,
                error = GeolocationError.MissingData("No region to fetch a licence for"),
                flowIdentifier = event.flowIdentifier
            )
            return
        }
        // The client refused the stored licence, so it is forgotten and a new one asked for.
        val stored = licenseStore.getLicense(region, event.productArea)
        licenseStore.forgetLicenseData(region, event.productArea)
        if (stored != null) {
            apiClient.getNewLicense(region, event.productArea, stored, event.flowIdentifier)
        } else {
            apiClient.getLicense(region, event.productArea, event.flowIdentifier)
        }
    }

    @Subscribe(genericClass = VelveTecLicenseDoc::class)
    fun on(event: OnSuccessfulResponse<VelveTecLicenseDoc>) {
        val fetchData = event.requestTag as? LegacyVelveTecLicenseFetchData
        val doc = event.body
        val productArea = fetchData?.product ?: productStore.getProduct()
        if (doc.isLicenseBlank || doc.isLicenseExpired) {
            callbackStore.callback?.locationFailureWithFlowIdentifier(
                region = doc.region,
                product = productArea.code,
                error = GeolocationError.MissingData(
                    if (doc.isLicenseBlank) "The server sent no licence" else "The server sent an expired licence"
                ),
                flowIdentifier = event.requestFlowIdentifier
            )
            return
        }
        licenseStore.storeLicenseData(doc)
        bus.post(LicenseAvailable(doc.license, doc.region, productArea, event.requestFlowIdentifier))
    }

    @Subscribe(genericClass = VelveTecLicenseDoc::class)
    fun on(event: OnFailedResponse<VelveTecLicenseDoc>) {
        val fetchData = event.requestTag as? LegacyVelveTecLicenseFetchData
        val apiError = GeolocationAPIError(
            code = event.httpErrorCode,
            authStatus = event.authStatus,
            error = event.errorBody?.asErrorBodyWithCode(event.httpErrorCode ?: 0),
            exception = event.exception,
        )
        logHandler.log(ErrorEvent.RETRIEVE_LICENSE, *listOfNotNull(apiError, fetchData, event.requestFlowIdentifier).toTypedArray())
        fail(fetchData?.region ?: regionStore.getRegion(), fetchData?.product ?: productStore.getProduct(),
            apiError, event.httpErrorCode, event.requestFlowIdentifier)
        fetchData?.let { bus.post(LegacyVelveTecLicenseFetchFailed(it, event.retriableFailure, event.requestFlowIdentifier)) }
        if (event.authStatus == GeoUtilsAuthStatus.USER_TOKEN_INVALID) {
            bus.post(UserAuthGeoFailure(event.requestFlowIdentifier))
        } else if (event.authStatus == GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID) {
            bus.post(ClientAuthGeoFailure(event.requestFlowIdentifier))
        }
    }

    private fun fail(region: String?, productArea: ProductArea, apiError: GeolocationAPIError, httpCode: Int?, flowIdentifier: FlowIdentifier) {
        callbackStore.callback?.locationFailureWithFlowIdentifier(
            region = region,
            product = productArea.code,
            // Client errors (a refused licence among them) are final; server errors may be retried.
            error = when (httpCode) {
                in 400..499 -> GeolocationError.FetchLicenseWithoutRetry(apiError)
                in 500..599 -> GeolocationError.FetchLicense(apiError)
                else -> GeolocationError.Api(apiError)
            },
            flowIdentifier = flowIdentifier
        )
    }
}
