/*
 * Runs the legacy geolocation flow on an event bus. It turns an available geopacket into a
 * validation request to the API, and turns the API's success or failure reply into either a stored
 * location document or a submit failure. It also answers lookups for a cached JWT or a cached
 * failure. The instance registers itself on the bus when it is built, so its handlers react to
 * posted events and are not called directly. Results are shared through the location store and end
 * up in GeolocationStatusChange events, which feed the consumer callback. A document with a
 * positive result schedules a delayed refresh under one tag; Logout and SdkStop cancel it, and
 * SdkStart schedules it again from the stored document.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.android.awsdkutils.eventbus.ThreadType
import com.cylanix.libs.geolocationsdk.api.IVelveTecApiNetworkClient
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationInvalidation
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.geolocationsdk.callbackdata.Rule
import com.cylanix.libs.geolocationsdk.callbackdata.Troubleshooter
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.events.ClientAuthGeoFailure
import com.cylanix.libs.geolocationsdk.events.CurrentGeolocationInvalidated
import com.cylanix.libs.geolocationsdk.events.EligibleJWTReceived
import com.cylanix.libs.geolocationsdk.events.FindLastKnownGeolocationStatus
import com.cylanix.libs.geolocationsdk.events.FindLastSuccessfulJWT
import com.cylanix.libs.geolocationsdk.events.GeolocateUser
import com.cylanix.libs.geolocationsdk.events.GeolocationAPIError
import com.cylanix.libs.geolocationsdk.events.GeolocationAboutToExpire
import com.cylanix.libs.geolocationsdk.events.GeolocationAvailable
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedDoc
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedEvent
import com.cylanix.libs.geolocationsdk.events.GeopacketAvailable
import com.cylanix.libs.geolocationsdk.events.IneligibleJWTReceived
import com.cylanix.libs.geolocationsdk.events.InvalidateCurrentGeolocationFromIpChange
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.events.Logout
import com.cylanix.libs.geolocationsdk.events.NoSuccessfulJWTFound
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.events.RequestValidateGeolocation
import com.cylanix.libs.geolocationsdk.events.SdkStart
import com.cylanix.libs.geolocationsdk.events.SdkStop
import com.cylanix.libs.geolocationsdk.events.StartGeolocation
import com.cylanix.libs.geolocationsdk.events.UserAuthGeoFailure
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.velvetec.LocationReason
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.libs.geolocationsdk.logging.CrossSellDetection
import com.cylanix.libs.geolocationsdk.logging.DetailedInfoEvent
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.InfoEvent
import com.cylanix.libs.geolocationsdk.logging.LocationCacheLogHelper
import com.cylanix.libs.geolocationsdk.retrofit.IVelveTecApiClient.LegacyGeolocationDataBody
import com.cylanix.libs.geolocationsdk.retrofit.OnFailedResponse
import com.cylanix.libs.geolocationsdk.retrofit.OnSuccessfulResponse
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore
import com.cylanix.libs.geolocationsdk.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus
import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import com.cylanix.libs.geolocationsdk.utils.isInFuture
import com.cylanix.libs.geolocationsdk.utils.isNotNullOrBlank
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Every collaborator is injected, and nearly all state lives in the stores rather than in fields.
 * Handlers running in separate bus events stay consistent only through what they read from and
 * write to locationStore and sessionStore.
 */
class LegacyVelveTecLocationUseCase(
    private val apiClient: IVelveTecApiNetworkClient,
    private val bus: DelayedEventBus2,
    private val dateHelper: IGeoUtilsDateHelper,
    private val locationStore: ILocationStore,
    private val licenseNameStore: ILicenseNameStore,
    private val sessionStore: IGeolocationSessionStore,
    private val regionStore: IRegionStore,
    private val productStore: IProductStore,
    private val callbackStore: ICallbackStore,
    private val solutionParametersStore: ISolutionParametersStore,
    private val logHandler: ILogHandler,
    private val featureFlagManager: IFeatureFlagManager
) {
    /**
     * Outside callers can read this but only the class can set it. It decides whether a "Restart"
     * outcome in the FindLastKnownGeolocationStatus handler also posts a StartGeolocation, or only
     * logs.
     */
    internal var shouldAutoRequestOnConfigSet: Boolean = false
        private set

    /**
     * These helpers only produce log output. They receive the store and the event from the
     * FindLastSuccessfulJWT handler.
     */
    private val crossSellDetection = CrossSellDetection()
    private val locationCacheLogHelper = LocationCacheLogHelper()

    init {
        bus.publish(this)
    }

    @Subscribe(genericClass = LegacyVelveTecLocationDoc::class)
    fun on(event: OnFailedResponse<LegacyVelveTecLocationDoc>) {
        // The failed reply's HTTP code, auth status, body and exception are packed into one error.
        // That error is used both for the failure callback and for the decrypt-geopacket log
        // entry.
        val apiError = GeolocationAPIError(
            code = event.httpErrorCode,
            authStatus = event.authStatus,
            error = event.errorBody,
            exception = event.exception
        )

        // requestTag is cast safely. If the tag is not a LegacyGeolocationDataBody, the failure is
        // still processed with null region and product.
        processDecryptionFailure(event, apiError, event.requestTag as? LegacyGeolocationDataBody)
    }

    @Subscribe(genericClass = LegacyVelveTecLocationDoc::class)
    fun on(event: OnSuccessfulResponse<LegacyVelveTecLocationDoc>) {
        // The body is patched in place before it is stored, so that the region and sessionId
        // fields that later lookups compare against are filled in.
        event.body.let { locationDoc ->
            val region = locationDoc.region?.uppercase(Locale.ROOT)
                .also { locationDoc.region = it }
                ?: event.geoRequestData?.licenseName
                ?: licenseNameStore.getLicenseName()
            val session = locationDoc.sessionId ?: event.geoRequestData?.sessionId ?: ""

            //copy over these required nullable fields if needed.
            locationDoc.region = region
            // Writing both values back ensures that the stored document matches the region and
            // session used by FindLastKnownGeolocationStatus and FindLastSuccessfulJWT.
            locationDoc.sessionId = session

            locationDoc.ipAddress?.let { ip ->
                bus.post(
                    LogEvent(
                        name = "Received JWT IP Address",
                        properties = mapOf("JWT IP" to ip)
                    )
                )
            }
            // With this flag on, the expiry is measured from the device clock instead of the
            // server's expires field. The snapshot taken in the GeopacketAvailable handler is used
            // when present, so the time spent on the network does not extend validity.
            if (featureFlagManager.getFeatureFlagValue(FeatureFlag.CalculateVelveTecRefreshDateFromDeviceTime).asBoolean) {
                val deviceTime = event.geoRequestData?.getDeviceTimeSnapshot() ?: System.currentTimeMillis()
                // geolocateIn is in seconds and defaults to 30 when absent. For example, a
                // snapshot at 1,000,000 ms with geolocateIn 300 gives an expiry of 1,300,000 ms.
                locationDoc.calculatedExpiry = Date(deviceTime + (locationDoc.geolocateIn ?: 30) * 1000)
            }
            processGeolocationDoc(
                locationDoc,
                event.geoRequestData,
                event.requestFlowIdentifier
            )
        }
    }

    @Subscribe
    fun on(event: GeopacketAvailable) {
        // A geopacket is forwarded only while a valid session exists. Without one the packet is
        // dropped and no failure event is posted.
        if (sessionStore.hasValidSession()) {
            (bus.getStickyEvent(RequestGeolocation::class.java) as RequestGeolocation?)?.let { rgeo ->
                if (featureFlagManager.getFeatureFlagValue(FeatureFlag.CalculateVelveTecRefreshDateFromDeviceTime).asBoolean) {
                    // The send time is recorded on the sticky request itself, so the success
                    // handler can later use it as the start of the device-time expiry.
                    rgeo.snapshotDeviceTime()
                }
                // The sticky RequestGeolocation supplies region, product and session for the
                // payload. If it is missing, FailedToProcessGeoPacket is posted instead.
                bus.post(RequestValidateGeolocation(event.geoClientPayload, rgeo, event.flowIdentifier))
            } ?: bus.post(FailedToProcessGeoPacket(event.flowIdentifier))
        }
    }

    @Subscribe
    fun on(event: RequestValidateGeolocation) {
        // The session may have changed between building the payload and sending it. A mismatch
        // reports LocationSessionIDMismatch to the consumer and sends no request.
        if (event.valuesForPayload.sessionId != sessionStore.getSession().sessionId) {
            callbackStore.callback?.locationFailureWithFlowIdentifier(
                region = event.valuesForPayload.region,
                product = event.valuesForPayload.productArea.name,
                error = GeolocationError.LocationSessionIDMismatch,
                flowIdentifier = event.flowIdentifier
            )
        } else {
            // The V2 path also needs a solution key, which defaults to VelveTec when no primary
            // solution document is stored.
            if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
                apiClient.postCreateJwt(
                    event.valuesForPayload,
                    solutionParametersStore.primarySolutionDocument?.solution ?: SupportedSolutions.VelveTec.solutionKey,
                    event.velvetecPayload,
                    event.flowIdentifier
                )
            } else {
                // Both paths send the payload and the flow identifier. Only the V2 call also takes
                // a solution key.
                apiClient.postLocationData(event.valuesForPayload, event.velvetecPayload, event.flowIdentifier)
            }
        }
    }

    @Subscribe
    fun on(event: FindLastKnownGeolocationStatus) {
        // The stored state is consulted only for the current license. A lookup for another region
        // goes straight to the restart branch at the end.
        if (event.region == licenseNameStore.getLicenseName()) {
            //NOTE: jwtResult is nullable, so it is compared against true/false explicitly
            val jwt = locationStore.JWT
            // The first match wins. The order is: a successful JWT that has not expired, then a
            // stored failure for the same region and session, then an unsuccessful JWT for the
            // same region and session, and finally a restart. A successful but expired JWT fails
            // this test and, unless a failure is stored, ends up in the restart branch.
            if (jwt.isNullOrBlank().not() &&
                locationStore.JWTRegion == event.region &&
                locationStore.JWTSession == event.sessionId &&
                locationStore.JWTResult == true &&
                locationStore.JWTExpiry.isInFuture()
            ) {
                bus.post(LogEvent("FindLastKnownGeolocationStatus", mapOf("message" to "Return local JWT true", "licenseName" to event.region, "session" to event.sessionId)))
                bus.post(GeolocationAvailable(jwt, event.region, event.productArea.code, event.flowIdentifier))
            } else {
                locationStore.locationFailure?.let { locationFailure ->
                    if (locationStore.locationFailureRegion == event.region &&
                        locationStore.locationFailureSession == event.sessionId
                    ) {
                        bus.post(LogEvent("FindLastKnownGeolocationStatus", mapOf("message" to "Return local failure"
                            , "errorCode" to locationFailure.errorCode.toString(), "licenseName" to event.region, "session" to event.sessionId)))
                        // The stored failure event is posted again as it is, so listeners see the
                        // same outcome as the original request. The return skips the remaining
                        // checks.
                        bus.post(locationFailure)
                        return
                    }
                }
                if (jwt.isNullOrBlank().not() &&
                    locationStore.JWTRegion == event.region &&
                    locationStore.JWTSession == event.sessionId &&
                    locationStore.JWTResult == false
                ) {
                    bus.post(LogEvent("FindLastKnownGeolocationStatus", mapOf("message" to "Return local JWT false", "licenseName" to event.region, "session" to event.sessionId)))
                    // This uses the same event as the success path. The GeolocationAvailable
                    // handler tells the two apart by reading JWTResult from the store, not from
                    // the event.
                    bus.post(GeolocationAvailable(jwt, event.region, event.productArea.code, event.flowIdentifier))
                } else {
                    bus.post(LogEvent("FindLastKnownGeolocationStatus", mapOf("message" to "Restart", "licenseName" to (event.region ?: ""), "session" to event.sessionId)))
                    if (shouldAutoRequestOnConfigSet) {
                        // The restart always uses the stored license name and the SAME_SESSION
                        // reason, whatever reason the lookup carried.
                        bus.post(StartGeolocation(licenseNameStore.getLicenseName(), event.sessionId, event.productArea, flowIdentifier = FlowIdentifier(LocationReason.SAME_SESSION.reason)))
                    }
                }
            }
        } else {
            bus.post(LogEvent("FindLastKnownGeolocationStatus", mapOf("message" to "Restart", "licenseName" to (event.region ?: ""), "session" to event.sessionId)))
            if (shouldAutoRequestOnConfigSet) {
                bus.post(StartGeolocation(licenseNameStore.getLicenseName(), event.sessionId, event.productArea, flowIdentifier = FlowIdentifier(LocationReason.SAME_SESSION.reason)))
            }
        }
    }

    @Subscribe
    fun on(event: FindLastSuccessfulJWT) {
        //NOTE: jwtResult is nullable, so it is compared against true explicitly
        val jwt = locationStore.JWT
        // A match requires a non-blank JWT, a true result, the same region and session, and
        // validity for the requested product. Expiry is checked separately, so that a JWT that
        // matches but has expired can be reported as invalidated.
        val jwtSuccess = jwt.isNullOrBlank().not() && locationStore.JWTResult == true && locationStore.JWTRegion == event.region && locationStore.JWTSession == event.sessionId && locationStore.isValidForProduct(event.product)
        val notExpired = locationStore.JWTExpiry.isInFuture()
        if (jwt.isNotNullOrBlank() && jwtSuccess && notExpired) {
            crossSellDetection.detectAndLogCrossSell(locationStore, event, logHandler)
            // A refresh lookup that finds a live JWT signals that it is about to expire, so that a
            // new geolocation starts. Other reasons return the cached JWT directly.
            if (event.flowIdentifier.reason == LocationReason.REFRESH.reason) {
                bus.post(
                    GeolocationAboutToExpire(
                        region = event.region,
                        sessionId = event.sessionId,
                        product = event.product
                    )
                )
            } else {
                bus.post(LogEvent("FindLastSuccessfulJWT", mapOf("message" to "Return local JWT", "licenseName" to event.region, "session" to event.sessionId)))
                bus.post(
                    GeolocationAvailable(
                        jwt = jwt,
                        licenseName = event.region,
                        product = event.product,
                        flowIdentifier = event.flowIdentifier
                    )
                )
            }
        } else {
            // Only a JWT that matched but had expired triggers the EXPIRED_BEFORE_REFRESH
            // callback. A JWT that is missing or does not match clears the data silently.
            if (jwtSuccess) {
                callbackStore.callback?.logEvent("FindLastSuccessfulJWT", mapOf("message" to "Found Expired JWT", "details" to mapForLocationDoc(locationStore.legacyVelveTecLocationDoc).toString()))

                //notify consumer app of expired/invalid location data
                callbackStore.callback?.geolocationInvalidated(event.region, locationStore.allowableProducts, GeolocationInvalidation.EXPIRED_BEFORE_REFRESH)
            }

            // This is logged before the store is cleared, so the helper still sees the cached
            // values that caused the miss.
            locationCacheLogHelper.logCacheInvalid(locationStore, event, logHandler)

            //clear any of the locally cached data
            locationStore.forgetAllLocationData()
            // All cached data is wiped on any miss, including a stored failure. The miss event
            // then carries the lookup's region, session and product on to the next step.
            bus.post(NoSuccessfulJWTFound(event.region, event.sessionId, event.product))
        }
    }

    /**
     * The consumer callback fires for every IP change, using the stored JWT region. Cached data is
     * cleared only when the event's license matches the region of the cached JWT or of the cached
     * failure.
     */
    @Subscribe
    fun on(event: InvalidateCurrentGeolocationFromIpChange) {
        //notify consumer app of current existing location becoming invalid with new ip
        callbackStore.callback?.geolocationInvalidated(locationStore.JWTRegion, locationStore.allowableProducts, GeolocationInvalidation.IP_ADDRESS_CHANGED)

        if (event.licenseName == locationStore.JWTRegion || event.licenseName == locationStore.locationFailureRegion) {
            locationStore.forgetAllLocationData()
        }
        // The invalidation is always posted, even when nothing was cleared.
        bus.post(CurrentGeolocationInvalidated(event.licenseName, event.flowIdentifier))
    }

    /**
     * Besides clearing the store, any pending delayed refresh is cancelled by its shared tag.
     * Without this, a refresh could fire after logout.
     */
    @Subscribe
    fun on(ignored: Logout) {
        //reset all internal state except for region
        locationStore.forgetAllLocationData()
        bus.cancelTag(VELVETEC_REQUEST_TAG)

        //notify consumer app of re-initialisation
        bus.post(
            GeolocationStatusChange(
                (LocationStatus.LOGGED_OUT),
                region = regionStore.getRegion() ?: "Unknown",
                product = productStore.getProduct().code,
                flowIdentifier = FlowIdentifier("Ignored: Logged Out")
            )
        )
    }

    /**
     * The failure is keyed to the region and session of the sticky StartGeolocation. Without a
     * start event nothing is stored, and the status change reports "Unknown" and
     * ProductArea.Unknown.
     */
    @Subscribe
    fun on(event: GeolocationFailedEvent) {
        //only persist the failure if error is not session or ineligibility related
        val startGeolocationEvent = bus.getStickyEvent(StartGeolocation::class.java) as StartGeolocation?
        if (startGeolocationEvent != null && event.errorCode != LocationError.SESSION_NONE.code && event.errorCode != LocationError.USER_UNAUTHORISED.code) {
            // SESSION_NONE and USER_UNAUTHORISED are never cached. Every other code is stored, so
            // that FindLastKnownGeolocationStatus can replay it for the same region and session.
            val geolocationFailedEvent = GeolocationFailedDoc(event, startGeolocationEvent.region, startGeolocationEvent.sessionId)
            locationStore.storeLocationFailure(geolocationFailedEvent)
        }

        //notify of the error status
        bus.post(
            GeolocationStatusChange(
                status = LocationStatus.ERROR,
                region = startGeolocationEvent?.region ?: "Unknown",
                product = startGeolocationEvent?.productArea?.code ?: ProductArea.Unknown.code,
                flowIdentifier = event.flowIdentifier
            )
        )
    }

    @Subscribe
    fun on(event: GeolocationAvailable) {
        // Verification is decided by the stored result, which processGeolocationDoc wrote before
        // posting the eligible or ineligible JWT event.
        if (locationStore.JWTResult == true) {
            //stored JWT result is successful
            bus.post(
                GeolocationStatusChange(
                    status = LocationStatus.VERIFIED,
                    region = event.licenseName,
                    product = event.product,
                    flowIdentifier = event.flowIdentifier
                )
            )
        } else {
            //communicate the rejection to consumer app
            callbackStore.callback?.geolocationRejected(event.licenseName, event.product, falseResultRejection())
            // The rejection built from the stored error reasons and user messages reaches the
            // consumer before the NOT_VERIFIED status.
            bus.post(
                GeolocationStatusChange(
                    status = LocationStatus.NOT_VERIFIED,
                    region = event.licenseName,
                    product = event.product,
                    flowIdentifier = event.flowIdentifier
                )
            )
        }
    }

    /**
     * Consumer callbacks are delivered on the main thread.
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(event: GeolocationStatusChange) {
        //notify consumer app of status update
        when (event.status) {
            LocationStatus.VERIFIED -> {
                // The passed callback receives the JWT read from the store, not one carried on the
                // event. JWT.toString() turns a null JWT into the text "null".
                callbackStore.callback?.geolocationPassed(event.region, event.product, locationStore.JWT.toString())
                logHandler.log(DetailedInfoEvent.SDK_RETURN_GEOLOCATION, event.flowIdentifier)
            }
            // Manually requested geolocations do not produce a consumer in-progress callback.
            // Their status is still stored below.
            LocationStatus.IN_PROGRESS ->
                if (event.isManualGeolocationRequested.not()) {
                    callbackStore.callback?.locationInProgress(event.region, event.product)
                }
            else -> {}
        }
        //store status and pass on the next flow event
        locationStore.storeLocationStatus(event.status)
        // Status changes can chain the next step of a flow. The status is stored before the next
        // event is posted, so that step sees the updated status.
        event.nextEvent?.let {
            bus.post(it)
        }
    }

    /**
     * The store is left intact. Only the pending refresh is cancelled, so a later SdkStart can
     * schedule it again.
     */
    @Subscribe
    fun on(event: SdkStop) {
        callbackStore.callback?.logEvent("SdkStop", mapOf("message" to "Cancelling Scheduled Geolocate User Refresh"))
        bus.cancelTag(VELVETEC_REQUEST_TAG)
    }

    @Subscribe
    fun on(event: SdkStart) {
        // After a restart, the refresh is scheduled from the persisted document, and only when its
        // result was positive.
        locationStore.legacyVelveTecLocationDoc?.let { locationDoc ->
            if (locationDoc.result) {
                scheduleRefreshAndExpiryEvents(locationDoc)
            }
        }
    }

    /**
     * Builds the consumer-facing rejection from the stored error reasons and user messages. A
     * missing reason text becomes "unknown".
     */
    private fun falseResultRejection(): GeolocationRejection {
        return GeolocationRejection(
            message = locationStore.JWTErrorReasons ?: "unknown",
            troubleshooters = locationStore.JWTUserMessages?.map { message ->
                val troubleName = message.title ?: message.rule?.split("_")?.joinToString(" ") { ruleElement ->
                    // Convert common rule elements to their uppercase forms
                    when (ruleElement) {
                        "ip" -> "IP"
                        "adb" -> "ADB"
                        "ios" -> "iOS"
                        "vpn" -> "VPN"
                        else -> ruleElement.replaceFirstChar { char ->  //"mobile" to "Mobile"
                            if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                        }
                    }
                } ?: ""
                // Missing message, retry, help link and opt-in link become an empty string, false,
                // empty and empty respectively.
                Troubleshooter(
                    troubleName, message.message ?: "", Rule.fromString(message.rule), message.retry ?: false,
                    message.helpLink ?: "", message.optInLink ?: ""
                )
            } ?: listOf(
                Troubleshooter(
                    title = "Unknown",
                    message = "",
                    rule = Rule.fromString(null),
                    retry = false
                )
            )
        )
    }

    /**
     * The tag is shared by postDelayed in scheduleRefresh and by cancelTag in the Logout and
     * SdkStop handlers, so both refer to the same pending refresh.
     */
    companion object {
        internal const val VELVETEC_REQUEST_TAG = "VelveTecQueuedRequest"
    }

    /**
     * The attributes are built inside the provider, so the license lookups run only when the log
     * handler asks for them. A null request yields a map whose values are all null.
     */
    private fun licenseAttributeProvider(
        velveTecRequestData: RequestGeolocation?
    ): IAttributeProvider = IAttributeProvider {
        mapOf(
            "licenseDocument" to mapOf(
                "license" to velveTecRequestData?.let {
                    // The license is shortened with ellipsizeMiddle before it is logged.
                    solutionParametersStore.legacyLicenseStore
                        .getLicense(it.region, it.productArea)
                }?.ellipsizeMiddle(),
                "expiryDate" to velveTecRequestData?.let {
                    // The expiry is formatted as an ISO-8601 timestamp in UTC with milliseconds,
                    // for example 2020-01-31T12:00:00.000Z.
                    solutionParametersStore.legacyLicenseStore
                        .getLicenseExpiry(it.region, it.productArea)
                }?.let { date ->
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.US
                    )
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(date)
                },
                "region" to velveTecRequestData?.region,
                "product" to velveTecRequestData?.productArea?.code
            )
        )
    }

    /**
     * The map is mutable so that scheduleRefresh can replace the jwt entry with a shortened copy.
     * Nullable numbers become the text "null" through toString.
     */
    private fun mapForLocationDoc(locationDoc: LegacyVelveTecLocationDoc?) = mutableMapOf(
        "geolocateIn" to locationDoc?.geolocateIn.toString(),
        "expires" to locationDoc?.expires.toString(),
        "errorReasons" to locationDoc?.errorReasons,
        "jwt" to locationDoc?.jwt,
        "product" to locationDoc?.product,
        "result" to locationDoc?.result.toString(),
        "scheduleBuffer" to locationDoc?.scheduleBuffer.toString(),
        "sessionId" to locationDoc?.sessionId,
        "region" to locationDoc?.region,
        "transactionId" to locationDoc?.transactionId,
        "userMessages" to locationDoc?.userMessages.toString(),
        "products" to locationDoc?.allowableProducts.toString()
    )

    /**
     * Logs the planned refresh and then posts a GeolocateUser with the REFRESH reason after delay
     * milliseconds. That refresh later reaches FindLastSuccessfulJWT as a refresh lookup.
     */
    private fun scheduleRefresh(doc: LegacyVelveTecLocationDoc, delay: Long) {
        //after delay time post a geolocate user event to refresh geolocation
        val refresh = GeolocateUser(FlowIdentifier(LocationReason.REFRESH.reason))
        val details = mapForLocationDoc(doc)

        callbackStore.callback?.logEvent(
            "LegacyVelveTecLocationDoc",
            mapOf(
                "message" to "Scheduling Geolocate User Refresh",
                "details" to details.apply { this["jwt"] = this["jwt"].toString().ellipsizeMiddle() }.toString(),
                "refreshTime" to (System.currentTimeMillis() + delay).let(::Date).toString(),
                "expiryTime" to if (featureFlagManager.getFeatureFlagValue(FeatureFlag.CalculateVelveTecRefreshDateFromDeviceTime).asBoolean) {
                    doc.calculatedExpiry.toString()
                } else {
                    doc.expires.toString()
                }
            )
        )

        bus.postDelayed(refresh, VELVETEC_REQUEST_TAG, delay)
    }

    /**
     * The flag chooses between the device-time expiry computed on receipt and the server's expires
     * date. In both cases the stored buffer is subtracted.
     */
    private fun scheduleRefreshAndExpiryEvents(doc: LegacyVelveTecLocationDoc) {
        val refreshDelay = when (featureFlagManager.getFeatureFlagValue(FeatureFlag.CalculateVelveTecRefreshDateFromDeviceTime).asBoolean) {
            true -> scheduleTimeFromNow(expires = doc.calculatedExpiry, buffer = doc.scheduleBuffer)
            false -> scheduleTimeFromNow(expires = doc.expires, buffer = doc.scheduleBuffer)
        }
        scheduleRefresh(doc, refreshDelay)
    }

    /**
     * Returns the time until expiry minus the buffer. For example, a helper result of 300000 with
     * a buffer of 80000 gives 220000. If either input is null the result is 0, so the refresh is
     * posted with no delay.
     */
    private fun scheduleTimeFromNow(expires: Date?, buffer: Long?): Long {
        return if (expires != null && buffer != null) {
            dateHelper.timeFromNow(expires) - buffer
        } else {
            0
        }
    }

    /**
     * Reports every failed reply to the consumer first. Auth failures then go to their own events,
     * and any other failure clears cached data and posts a submit failure with a mapped code.
     */
    fun processDecryptionFailure(event: OnFailedResponse<LegacyVelveTecLocationDoc>, apiError: GeolocationAPIError, requestData: LegacyGeolocationDataBody?) {
        // The three log attributes are passed as varargs; nulls are dropped first, so a missing
        // request body or flow identifier is simply omitted.
        logHandler.log(ErrorEvent.DECRYPT_GEOPACKET, *listOfNotNull(apiError, requestData, event.requestFlowIdentifier).toTypedArray())
        // The error type depends only on the HTTP code. For example, 422 gives SubmitWithoutRetry,
        // 503 gives Submit, and 0 or 302 gives Api.
        callbackStore.callback?.locationFailureWithFlowIdentifier(
            region = requestData?.region,
            product = requestData?.product,
            error = when (event.httpErrorCode) {
                in 400..499 -> GeolocationError.SubmitWithoutRetry(apiError)
                in 500..599 -> GeolocationError.Submit(apiError)
                else -> GeolocationError.Api(apiError)
            },
            flowIdentifier = event.requestFlowIdentifier
        )

        val noRetry = event.retriableFailure

        // Invalid user and client tokens leave the cached location untouched and post only an auth
        // failure.
        if (event.authStatus == GeoUtilsAuthStatus.USER_TOKEN_INVALID) {
            bus.post(UserAuthGeoFailure(event.requestFlowIdentifier))
        } else if (event.authStatus == GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID) {
            bus.post(ClientAuthGeoFailure(event.requestFlowIdentifier))
        } else {
            // The checks run in sequence and a later match overwrites an earlier one. A 403 whose
            // body carries "SB.4" therefore ends as SESSION_MISMATCH, not USER_NOT_RECOGNISED.
            var errorCode =
                SubmitFailure.UNKNOWN
            if (event.hasHTTPCode(403)) {
                errorCode = SubmitFailure.USER_NOT_RECOGNISED
            }
            if (event.hasHTTPCode(422)) {
                errorCode = SubmitFailure.DATA_NOT_RECOGNISED
            }
            if (event.hasErrorCode("SB.2")) {
                errorCode = SubmitFailure.REGION_NOT_SUPPORTED
            }
            if (event.hasErrorCode("SB.3")) {
                errorCode = SubmitFailure.DECRYPTION_FAILED
            }
            if (event.hasErrorCode("SB.4")) {
                errorCode = SubmitFailure.SESSION_MISMATCH
            }
            // error text from the body of the response
            var eerror: String? = null

            // The first body error with a non-blank summary or message supplies the text. The
            // summary is preferred over the message.
            event.errorBody?.let { errorBody ->
                val error = errorBody.errors?.firstOrNull {
                    it.summary.isNotNullOrBlank() || it.message.isNotNullOrBlank()
                }
                error?.let {
                    eerror = it.summary ?: it.message
                }
            }
            // The cache is cleared before the failure is posted, so handlers of
            // FailedToSubmitGeoPacket do not see stale location data.
            locationStore.forgetAllLocationData()
            bus.post(FailedToSubmitGeoPacket(errorCode, noRetry, eerror, event.requestFlowIdentifier))
        }
    }

    /**
     * Called from the success handler after the document has been normalised. Storing the document
     * comes before the result is branched on, because later handlers read the result and JWT from
     * the store.
     */
    internal fun processGeolocationDoc(locationDoc: LegacyVelveTecLocationDoc, velveTecRequestData: RequestGeolocation?, flowIdentifier: FlowIdentifier) {
        // The buffer is written into the document before storing, so that SdkStart can later
        // reschedule from the persisted copy.
        locationDoc.scheduleBuffer = scheduleBuffer(locationDoc.geolocateIn)
        locationStore.storeLocationData(locationDoc)

        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
            logHandler.log(InfoEvent.SDK_RECEIVE_GEOPACKET, flowIdentifier)
        } else {
            // The non-V2 path also logs license details for the request through the lazy provider.
            logHandler.log(InfoEvent.SDK_RECEIVE_GEOPACKET, flowIdentifier, licenseAttributeProvider(velveTecRequestData))
        }

        if (locationDoc.result) {
            scheduleRefreshAndExpiryEvents(locationDoc)

            // A mismatched or missing session is only logged. The eligible JWT is still posted
            // below.
            if (!sessionStore.hasValidSession() || locationDoc.sessionId != sessionStore.getSession().sessionId) {
                callbackStore.callback?.logEvent(
                    "LegacyVelveTecLocationDoc",
                    mapOf(
                        "message" to "VelveTec Submission Completed Eligible JWT Session Mismatch",
                        "details" to mapForLocationDoc(locationDoc).toString(),
                        "storedSessionID" to if (sessionStore.hasSession()) {
                            sessionStore.getSession().sessionId
                        } else {
                            "empty"
                        }
                    )
                )
            }
            // A positive result leads to EligibleJWTReceived; any other result is logged and leads
            // to IneligibleJWTReceived. No refresh is scheduled for the negative case.
            bus.post(EligibleJWTReceived(locationDoc, flowIdentifier))
        } else {
            callbackStore.callback?.logEvent(
                "LegacyVelveTecLocationDoc",
                mapOf(
                    "message" to "VelveTec Submission Completed Ineligible JWT",
                    "details" to mapForLocationDoc(locationDoc).toString()
                )
            )
            bus.post(IneligibleJWTReceived(locationDoc, flowIdentifier))
        }
    }

    /**
     * The result is in milliseconds. A null, zero or negative interval gives 0, and the refresh is
     * then scheduled right at expiry.
     */
    fun scheduleBuffer(geolocateIn: Int?): Long {
        return if (geolocateIn != null && geolocateIn > 0) {
            // smallest of 30% of the interval, 10% plus 20 seconds, or 120 seconds
            val percentageSeconds = geolocateIn * 0.3f
            val baseSeconds = geolocateIn * 0.1f + 20.0f
            // For example: 100 s gives min(30, 30, 120), so 30000 ms; 600 s gives min(180, 80,
            // 120), so 80000 ms; 2000 s gives min(600, 220, 120), so 120000 ms.
            val bufferSeconds = minOf(percentageSeconds, baseSeconds, 120.0f)
            (bufferSeconds * 1000).toLong()
        } else {
            0
        }
    }
}
