/*
 * Turns geolocation failure events arriving on a DelayedEventBus2 into client-facing outcomes.
 * Each outcome is one of three things: a GeolocationFailedEvent with a location error code and a
 * GeolocationFailedErrorMessage, a retry of geolocation or license fetching, or a
 * GeolocationThresholdReached escalation once the threshold policy reports that retries are used
 * up. Handlers chain through the bus rather than calling each other, so one failure can pass
 * through several events. For example, VelveTecFailure leads to
 * LocationPermissionsNotGrantedErrorIGTReporter, then to GeolocationFailedEvent, which its own
 * handler finally logs. Most failure handlers act only while the session store reports a valid
 * session, and the threshold policy is the shared state: failures check it, while eligible JWTs,
 * logout and a changed session reset it.
 */
package com.cylanix.libs.geolocationsdk.usecases

import android.annotation.SuppressLint
import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.IConfigStore
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.events.ClientAuthGeoFailure
import com.cylanix.libs.geolocationsdk.events.EligibleJWTReceived
import com.cylanix.libs.geolocationsdk.events.VelveTecFailure
import com.cylanix.libs.geolocationsdk.events.GeolocationAvailable
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedErrorMessage
import com.cylanix.libs.geolocationsdk.events.GeolocationFailedEvent
import com.cylanix.libs.geolocationsdk.events.IneligibleJWTReceived
import com.cylanix.libs.geolocationsdk.events.LicenseRequestReason
import com.cylanix.libs.geolocationsdk.events.LocationPermissionsNotGrantedError
import com.cylanix.libs.geolocationsdk.events.LocationPermissionsNotGrantedErrorIGTReporter
import com.cylanix.libs.geolocationsdk.events.LocationServicesOffError
import com.cylanix.libs.geolocationsdk.events.LocationServicesOffErrorIGTReporter
import com.cylanix.libs.geolocationsdk.events.Logout
import com.cylanix.libs.geolocationsdk.events.NoSessionGeoFailure
import com.cylanix.libs.geolocationsdk.events.RequestGeolocation
import com.cylanix.libs.geolocationsdk.events.RequestLicense
import com.cylanix.libs.geolocationsdk.events.SessionAvailable
import com.cylanix.libs.geolocationsdk.events.StickyVelveTecInProgress
import com.cylanix.libs.geolocationsdk.events.UserAuthGeoFailure
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.velvetec.FailedToGenerateGeoPacket
import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManagerEvent
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.utils.Constants
import com.velvetec.client.Error

/**
 * Receives every collaborator through the constructor and holds no mutable state of its own.
 * Failure counting lives in thresholdPolicy, and the current region, product, session and stored
 * licenses live in the stores.
 */
class GeolocationFailureUseCase constructor(
    private val bus: DelayedEventBus2,
    private val regionStore: IRegionStore,
    private val productStore: IProductStore,
    private val sessionStore: IGeolocationSessionStore,
    private val thresholdPolicy: IGeolocationThresholdPolicy,
    private val callbackStore: ICallbackStore,
    private val solutionParametersStore: ISolutionParametersStore,
    private val configStore: IConfigStore,
    private val sdkStateManager: ISDKStateManager,
    private val featureFlagManager: IFeatureFlagManager
) {

    init {
        // Registers during construction, so the @Subscribe handlers below start receiving events
        // as soon as the object exists. This class has no matching unregister call.
        this.bus.register(this)
    }

    @Subscribe
    fun on(e: LocationPermissionsNotGrantedError) {
        // Relays the raw permission error as its reporter event. The reporter handler below does
        // the session check and builds the client message, and the VelveTec
        // PERMISSIONS_NOT_GRANTED branch posts the same reporter event directly.
        this.bus.post(LocationPermissionsNotGrantedErrorIGTReporter(e.flowIdentifier))
    }

    @Subscribe
    fun on(e: LocationPermissionsNotGrantedErrorIGTReporter) {
        // Without a valid session the error is dropped silently: no GeolocationFailedEvent is
        // posted and nothing is logged.
        if (this.sessionStore.hasValidSession()) {
            // retry = true tells the client it may ask again once permission is granted. Unlike
            // genericErrorJSON, this message sets its own title and passes no rule.
            val message = GeolocationFailedErrorMessage(
                title = "Enable Location Permissions",
                message = "Location permissions not granted",
                retry = true
            )
            this.bus.post(
                GeolocationFailedEvent(
                    errorCode = LocationError.PERMISSIONS_DENIED.code,
                    errorJSON = message,
                    e.flowIdentifier
                )
            )
        }
    }

    @Subscribe
    fun on(e: LocationServicesOffError) {
        // Same two-step relay as the permission error; VelveTec REQUEST_CANCELED failures also
        // land on this reporter event directly.
        this.bus.post(LocationServicesOffErrorIGTReporter(e.flowIdentifier))
    }

    @Subscribe
    fun on(e: LocationServicesOffErrorIGTReporter) {
        if (this.sessionStore.hasValidSession()) {
            // Title and message differ from the permission case, but this one is also retryable
            // and is sent under LocationError.SERVICES_OFF.
            val message = GeolocationFailedErrorMessage(
                title = "Enable Location Services",
                message = "Location Services disabled",
                retry = true
            )
            this.bus.post(
                GeolocationFailedEvent(
                    errorCode = LocationError.SERVICES_OFF.code,
                    errorJSON = message,
                    e.flowIdentifier
                )
            )
        }
    }

    /**
     * Auth and no-session failures map one-to-one to a LocationError code with the generic
     * message. They have no threshold check, so they are reported every time they arrive with a
     * valid session.
     */
    @Subscribe
    fun on(e: UserAuthGeoFailure) {
        if (this.sessionStore.hasValidSession()) {
            this.bus.post(
                GeolocationFailedEvent(
                    errorCode = LocationError.USER_UNAUTHORISED.code,
                    errorJSON = this.genericErrorJSON(),
                    e.flowIdentifier
                )
            )
        }
    }

    @Subscribe
    fun on(e: ClientAuthGeoFailure) {
        if (this.sessionStore.hasValidSession()) {
            this.bus.post(
                GeolocationFailedEvent(
                    errorCode = LocationError.CLIENT_DEPRECATED.code,
                    errorJSON = this.genericErrorJSON(),
                    e.flowIdentifier
                )
            )
        }
    }

    @Subscribe
    fun on(e: NoSessionGeoFailure) {
        if (this.sessionStore.hasValidSession()) {
            this.bus.post(
                GeolocationFailedEvent(
                    errorCode = LocationError.SESSION_NONE.code,
                    errorJSON = this.genericErrorJSON(),
                    e.flowIdentifier
                )
            )
        }
    }

    /**
     * Processing failures are first logged to the client callback. They are then either escalated
     * once the threshold is reached or reported as PROCESS_PACKET_FAIL with the generic message.
     */
    @Subscribe
    fun on(e: FailedToProcessGeoPacket) {
        if (this.sessionStore.hasValidSession()) {
            this.callbackStore.getCallback()?.logEvent(
                name = "FailedToProcessGeoPacket",
                properties = mapOf("message" to "Generated a null geopacket")
            )
            // The threshold rule is the error code turned into a string, and it later appears as
            // the rule in the RETRY_THRESHOLD_HIT message that the GeolocationThresholdReached
            // handler builds.
            if (this.thresholdPolicy.hasReachedThreshold()) {
                this.bus.post(
                    GeolocationThresholdReached(
                        rule = LocationError.PROCESS_PACKET_FAIL.code.toString(),
                        e.flowIdentifier
                    )
                )
            } else {
                this.bus.post(
                    GeolocationFailedEvent(
                        errorCode = LocationError.PROCESS_PACKET_FAIL.code,
                        errorJSON = this.genericErrorJSON(),
                        e.flowIdentifier
                    )
                )
            }
        }
    }

    /**
     * Unlike a processing failure, a generation failure below the threshold is not reported to the
     * client. Instead the handler retries by posting RequestGeolocation with a license for the
     * current region and product.
     */
    @Subscribe
    fun on(e: FailedToGenerateGeoPacket) {
        if (this.sessionStore.hasValidSession()) {
            this.callbackStore.getCallback()?.logEvent(
                name = "FailedToGenerateGeoPacket"
            )
            // Uses PROCESS_PACKET_FAIL as the rule, so after the threshold a generation failure
            // looks the same to the client as a processing failure.
            if (this.thresholdPolicy.hasReachedThreshold()) {
                this.bus.post(
                    GeolocationThresholdReached(
                        rule = LocationError.PROCESS_PACKET_FAIL.code.toString(),
                        e.flowIdentifier
                    )
                )
            } else {
                // The flag picks the license source: under V2 the license is the solutionSecret
                // from getSolutionParametersAndSetPrimary, otherwise the legacy license store
                // supplies it. The region serves as both licenseName and region in the request.
                if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).getAsBoolean()) {
                    val region = this.regionStore.getRegion()
                    if (region != null) {
                        val solutionParameters = this.solutionParametersStore.getSolutionParametersAndSetPrimary(
                            region = region,
                            product = this.productStore.getProduct().code
                        )
                        if (solutionParameters != null) {
                            this.bus.post(
                                RequestGeolocation(
                                    licenseName = region,
                                    license = solutionParameters.solutionSecret,
                                    userId = this.sessionStore.getSession().userId,
                                    sessionId = this.sessionStore.getSession().sessionId,
                                    region = region,
                                    productArea = this.productStore.getProduct(),
                                    flowIdentifier = e.flowIdentifier,
                                    featureFlagManager = this.featureFlagManager
                                )
                            )
                        } else {
                            // When no license can be found, the same event is posted again. It
                            // comes back into this handler and passes the session and threshold
                            // checks once more instead of being reported directly.
                            this.bus.post(FailedToGenerateGeoPacket(e.flowIdentifier))
                        }
                    } else {
                        this.bus.post(FailedToGenerateGeoPacket(e.flowIdentifier))
                    }
                } else {
                    val region = this.regionStore.getRegion()
                    if (region != null) {
                        val license = this.solutionParametersStore.legacyLicenseStore.getLicense(
                            region = region,
                            productArea = this.productStore.getProduct()
                        )
                        if (license != null) {
                            this.bus.post(
                                RequestGeolocation(
                                    licenseName = region,
                                    license = license,
                                    userId = this.sessionStore.getSession().userId,
                                    sessionId = this.sessionStore.getSession().sessionId,
                                    region = region,
                                    productArea = this.productStore.getProduct(),
                                    flowIdentifier = e.flowIdentifier,
                                    featureFlagManager = this.featureFlagManager
                                )
                            )
                        } else {
                            // Same repost as in the V2 branch, taken when the legacy store has no
                            // license for this region and product.
                            this.bus.post(FailedToGenerateGeoPacket(e.flowIdentifier))
                        }
                    } else {
                        this.bus.post(FailedToGenerateGeoPacket(e.flowIdentifier))
                    }
                }
            }
        }
    }

    @Subscribe
    @SuppressLint("DefaultLocale")
    fun on(e: FailedToSubmitGeoPacket) {
        // Submit failures split on retriableFailure into two LocationError codes. That code serves
        // as the errorCode below and, when escalating, as the threshold rule.
        if (this.sessionStore.hasValidSession()) {
            val locationError = if (e.retriableFailure) {
                LocationError.SUBMIT_PACKET_FAIL_RETRIABLE
            } else {
                LocationError.SUBMIT_PACKET_FAIL
            }
            if (this.thresholdPolicy.hasReachedThreshold()) {
                this.bus.post(
                    GeolocationThresholdReached(
                        rule = locationError.code.toString(),
                        e.flowIdentifier
                    )
                )
            } else {
                // Prefers the errorRule carried by the event and falls back to the reason enum's
                // name. This rule is used only in the non-threshold path.
                val rawRule = e.errorRule ?: e.reason.name
                // Normalises the rule for the message: a raw rule "Out Of Region" becomes
                // "out_of_region", while a name without spaces only changes case.
                val rule = rawRule.lowercase().replace(" ", "_")
                this.bus.post(
                    GeolocationFailedEvent(
                        errorCode = locationError.code,
                        errorJSON = this.genericErrorJSON(rule = rule),
                        e.flowIdentifier
                    )
                )
            }
        }
    }

    @Subscribe
    fun on(e: VelveTecFailure) {
        if (this.sessionStore.hasValidSession()) {
            // Every VelveTec failure is logged first. When the error or message is absent, the
            // logged value is the text "null", because toString is called on a nullable value.
            this.callbackStore.getCallback()?.logEvent(
                name = "VelveTecFailure",
                properties = mapOf(
                    "code" to e.error?.getCode().toString(),
                    "message" to e.error?.message.toString(),
                    "otherMessage" to e.message.toString()
                )
            )

            // The sticky in-progress event may be absent. In that case region and product reach
            // the callback as null. This callback fires for every VelveTec failure, before the
            // code-specific handling below.
            val processingStatus = this.bus.getStickyEvent(StickyVelveTecInProgress::class.java) as StickyVelveTecInProgress?
            this.callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
                region = processingStatus?.region,
                product = processingStatus?.product,
                error = GeolocationError.VelveTec(e),
                flowIdentifier = e.flowIdentifier
            )

            // Dispatch is on the numeric code. A failure whose error is null takes the null
            // branch, which is why the else branch can dereference e.error with !!.
            when (e.error?.getCode()) {

                // Updating and in-progress states are only logged here: no GeolocationFailedEvent,
                // no threshold check and no retry beyond the callback already sent above. The
                // logged message falls back from the event's message to the error's message to a
                // fixed text.
                Error.IS_UPDATING_LOCATION.code -> {
                    this.callbackStore.getCallback()?.logEvent(
                        name = "VelveTecFailure",
                        properties = mapOf("message" to (e.message ?: e.error?.message ?: "VelveTec failed with IS_UPDATING_LOCATION"))
                    )
                }

                Error.GEOLOCATION_IN_PROGRESS.code -> {
                    this.callbackStore.getCallback()?.logEvent(
                        name = "VelveTecFailure",
                        properties = mapOf("message" to (e.message ?: e.error?.message ?: "VelveTec failed with GEOLOCATION_IN_PROGRESS"))
                    )
                }

                // The three license errors share a pattern in the private helpers below: adjust
                // the stored license data, then escalate at the threshold or ask for a new
                // license.
                Error.LICENSE_EXPIRED.code -> {
                    velveTecFailureLicenseExpired(e.flowIdentifier)
                }

                Error.INVALID_LICENSE_FORMAT.code -> {
                    velveTecFailureInvalidLicenseFormat(e.flowIdentifier)
                }

                Error.CLIENT_LICENSE_UNAUTHORIZED.code -> {
                    velveTecFailureClientLicenseUnauthorized(e.flowIdentifier)
                }

                // A cancelled VelveTec request is reported to the client as location services
                // being off.
                Error.REQUEST_CANCELED.code -> {
                    this.bus.post(LocationServicesOffErrorIGTReporter(e.flowIdentifier))
                }

                // Routed through the reporter event so the client gets the same PERMISSIONS_DENIED
                // message as for a direct permission error.
                Error.PERMISSIONS_NOT_GRANTED.code -> {
                    this.bus.post(LocationPermissionsNotGrantedErrorIGTReporter(e.flowIdentifier))
                }

                null -> {
                    velveTecFailureErrorIsNull(e.flowIdentifier)
                }

                else -> {
                    // Any other VelveTec code is passed through unchanged as the errorCode. The
                    // message prefers the event's own text, and retry follows isNeedRetry, with
                    // genericErrorJSON turning a null into true.
                    this.bus.post(
                        GeolocationFailedEvent(
                            errorCode = e.error!!.getCode(),
                            errorJSON = this.genericErrorJSON(
                                message = e.message ?: e.error?.message,
                                retry = e.error?.isNeedRetry()
                            ),
                            e.flowIdentifier
                        )
                    )
                }
            }
        }
    }

    @Subscribe
    fun on(e: GeolocationThresholdReached) {
        // The failure event goes out only with a valid session, and its retry is forced to false
        // so the client is told not to retry.
        if (this.sessionStore.hasValidSession()) {
            this.bus.post(
                GeolocationFailedEvent(
                    errorCode = LocationError.RETRY_THRESHOLD_HIT.code,
                    errorJSON = this.genericErrorJSON(rule = e.rule, retry = false),
                    e.flowIdentifier
                )
            )
        }
        // This part runs even without a valid session, so every threshold hit reaches the client
        // callback as a ThresholdLimit error carrying the rule.
        val processingStatus = this.bus.getStickyEvent(StickyVelveTecInProgress::class.java) as StickyVelveTecInProgress?
        this.callbackStore.getCallback()?.locationFailureWithFlowIdentifier(
            region = processingStatus?.region,
            product = processingStatus?.product,
            error = GeolocationError.ThresholdLimit(e.rule ?: ""),
            flowIdentifier = e.flowIdentifier
        )
    }

    @Subscribe
    fun on(e: IneligibleJWTReceived) {
        val geolocation = e.geolocationDoc
        // Escalates only when hasOnlyRetriableErrors holds and the threshold is reached. In every
        // other case the ineligible JWT is still published as GeolocationAvailable.
        if (geolocation.hasOnlyRetriableErrors() && this.thresholdPolicy.hasReachedThreshold()) {
            // Here the rule is the document's errorReasons rather than a numeric code.
            this.bus.post(
                GeolocationThresholdReached(
                    rule = geolocation.errorReasons,
                    e.flowIdentifier
                )
            )
        } else {
            // A missing region or product is replaced with "Unknown" and ProductArea.Unknown.code,
            // so GeolocationAvailable receives non-null values in both handlers.
            this.bus.post(
                GeolocationAvailable(
                    jwt = geolocation.jwt(),
                    licenseName = geolocation.region ?: "Unknown",
                    product = geolocation.product ?: ProductArea.Unknown.code,
                    flowIdentifier = e.flowIdentifier
                )
            )
        }
    }

    @Subscribe
    fun on(e: EligibleJWTReceived) {
        val geolocation = e.geolocationDoc
        // An eligible JWT ends the failure streak. The reset is logged and the threshold policy
        // cleared before the token is published, so later failures are counted afresh.
        postThresholdCounterResetMessage()
        this.thresholdPolicy.reset()
        this.bus.post(
            GeolocationAvailable(
                jwt = geolocation.jwt(),
                licenseName = geolocation.region ?: "Unknown",
                product = geolocation.product ?: ProductArea.Unknown.code,
                flowIdentifier = e.flowIdentifier
            )
        )
    }

    /**
     * Logout always clears the threshold, while SessionAvailable clears it only when hasChanged is
     * set, so an unchanged session keeps its current count.
     */
    @Subscribe
    fun on(e: Logout) {
        postThresholdCounterResetMessage()
        this.thresholdPolicy.reset()
    }

    @Subscribe
    fun on(e: SessionAvailable) {
        if (e.hasChanged) {
            postThresholdCounterResetMessage()
            this.thresholdPolicy.reset()
        }
    }

    @Subscribe
    fun on(e: GeolocationFailedEvent) {
        // Receives every GeolocationFailedEvent on the bus, including those posted above, and logs
        // its code, rule, message and retry to the client callback. Null values are logged as the
        // text "null".
        this.callbackStore.getCallback()?.logEvent(
            name = "GeolocationFailedEvent",
            properties = mapOf(
                "code" to e.errorCode.toString(),
                "rule" to e.errorJSON.rule.toString(),
                "message" to e.errorJSON.message.toString(),
                "retry" to e.errorJSON.retry.toString()
            )
        )
    }

    private fun velveTecFailureClientLicenseUnauthorized(flowIdentifier: FlowIdentifier) {
        val region = this.regionStore.getRegion()
        if (region != null) {
            // Turns off the expiry-check bypass for the stored solution parameters of the current
            // region and product, and skips this step when no region is set.
            this.solutionParametersStore.bypassExpiryCheckForSolutionParameters(
                region = region,
                product = this.productStore.getProduct().code,
                bypass = false
            )
        }
        // At the threshold the VelveTec error code, not a LocationError code, becomes the rule.
        if (this.thresholdPolicy.hasReachedThreshold()) {
            this.bus.post(
                GeolocationThresholdReached(
                    rule = Error.CLIENT_LICENSE_UNAUTHORIZED.code.toString(),
                    flowIdentifier = flowIdentifier
                )
            )
        } else {
            // Legacy mode requests a license over the bus with reason GC_LICENSE_UNAUTH, while V2
            // asks the SDK state manager for new solution parameters using the current config. The
            // region is read again here and may be null in the request.
            if (!featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).getAsBoolean()) {
                this.bus.post(
                    RequestLicense(
                        reason = LicenseRequestReason.GC_LICENSE_UNAUTH,
                        region = this.regionStore.getRegion(),
                        productArea = this.productStore.getProduct(),
                        flowIdentifier = flowIdentifier
                    )
                )
            } else {
                this.sdkStateManager.sendEvent(
                    event = SDKStateManagerEvent.RequestProvideSolutionParameters(
                        config = this.configStore.config,
                        flowIdentifier = flowIdentifier
                    )
                )
            }
        }
    }

    /**
     * A VelveTec failure with no error object is reported as UNKNOWN, still subject to the
     * threshold.
     */
    private fun velveTecFailureErrorIsNull(flowIdentifier: FlowIdentifier) {
        if (this.thresholdPolicy.hasReachedThreshold()) {
            this.bus.post(
                GeolocationThresholdReached(
                    rule = LocationError.UNKNOWN.code.toString(),
                    flowIdentifier = flowIdentifier
                )
            )
        } else {
            this.bus.post(
                GeolocationFailedEvent(
                    errorCode = LocationError.UNKNOWN.code,
                    errorJSON = this.genericErrorJSON(),
                    flowIdentifier = flowIdentifier
                )
            )
        }
    }

    private fun velveTecFailureInvalidLicenseFormat(flowIdentifier: FlowIdentifier) {
        // Invalid-format data is deleted before any retry, so the next request cannot pick it up
        // again. The threshold check and the license request then follow the other license
        // helpers, with GC_LICENSE_INVALID as the reason.
        val region = this.regionStore.getRegion()
        if (region != null) {
            // The feature flag is read here and read again below, so the delete step and the
            // request step each follow the flag value at the moment of their own read.
            if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).getAsBoolean()) {
                this.solutionParametersStore.forgetSolutionParameters(region, this.productStore.getProduct().code) // Delete solution parameters for the product area when invalid format encountered
            } else {
                this.solutionParametersStore.legacyLicenseStore.forgetLicenseData(
                    region = region,
                    productArea = this.productStore.getProduct()
                ) // Delete license data for the product area when invalid format encountered
            }
        }
        if (this.thresholdPolicy.hasReachedThreshold()) {
            this.bus.post(
                GeolocationThresholdReached(
                    rule = Error.INVALID_LICENSE_FORMAT.code.toString(),
                    flowIdentifier = flowIdentifier
                )
            )
        } else {
            if (!featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).getAsBoolean()) {
                this.bus.post(
                    RequestLicense(
                        reason = LicenseRequestReason.GC_LICENSE_INVALID,
                        region = this.regionStore.getRegion(),
                        productArea = this.productStore.getProduct(),
                        flowIdentifier = flowIdentifier
                    )
                )
            } else {
                this.sdkStateManager.sendEvent(
                    event = SDKStateManagerEvent.RequestProvideSolutionParameters(
                        config = this.configStore.config,
                        flowIdentifier = flowIdentifier
                    )
                )
            }
        }
    }

    /**
     * Same steps as the unauthorized case, with LICENSE_EXPIRED as the threshold rule and
     * GC_LICENSE_EXPIRY as the legacy request reason.
     */
    private fun velveTecFailureLicenseExpired(flowIdentifier: FlowIdentifier) {
        val region = this.regionStore.getRegion()
        if (region != null) {
            this.solutionParametersStore.bypassExpiryCheckForSolutionParameters(
                region = region,
                product = this.productStore.getProduct().code,
                bypass = false
            )
        }
        if (this.thresholdPolicy.hasReachedThreshold()) {
            this.bus.post(
                GeolocationThresholdReached(
                    rule = Error.LICENSE_EXPIRED.code.toString(),
                    flowIdentifier = flowIdentifier
                )
            )
        } else {
            if (!featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).getAsBoolean()) {
                this.bus.post(
                    RequestLicense(
                        reason = LicenseRequestReason.GC_LICENSE_EXPIRY,
                        region = this.regionStore.getRegion(),
                        productArea = this.productStore.getProduct(),
                        flowIdentifier = flowIdentifier
                    )
                )
            } else {
                this.sdkStateManager.sendEvent(
                    event = SDKStateManagerEvent.RequestProvideSolutionParameters(
                        config = this.configStore.config,
                        flowIdentifier = flowIdentifier
                    )
                )
            }
        }
    }

    /**
     * Only logs the reset to the client callback. Each of its three callers follows it with
     * thresholdPolicy.reset(), which performs the actual reset.
     */
    private fun postThresholdCounterResetMessage() {
        this.callbackStore.getCallback()?.logEvent(
            name = "PostThresholdCounterResetMessage",
            properties = mapOf("message" to "Threshold counter reset")
        )
    }

    /**
     * Builds the message that most failure reports in this class use: a fixed title, a message
     * defaulting to Constants.genericErrorMessage, retry defaulting to true and rule left null
     * unless given. For example, genericErrorJSON(rule = "r") gives the generic message, rule "r"
     * and retry true; the threshold handler passes retry = false to override it.
     */
    internal fun genericErrorJSON(
        message: String? = null,
        rule: String? = null,
        retry: Boolean? = null
    ): GeolocationFailedErrorMessage {
        val resolvedMessage = message ?: Constants.genericErrorMessage
        // A null retry, including the value passed on from isNeedRetry through a nullable call,
        // counts as retryable.
        val resolvedRetry = retry ?: true

        return GeolocationFailedErrorMessage(
            title = "We cannot verify your location",
            message = resolvedMessage,
            rule = rule,
            retry = resolvedRetry
        )
    }
}
