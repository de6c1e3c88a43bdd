/*
 * Resolves the solution parameters for a region and product, then hands the outcome to the SDK
 * state manager. A request arrives either as a CallSolutionParameters action from the state
 * manager or through a FindLicenseEvent that asks the state manager to start the flow when the V2
 * flag is on. getSolutionParameters then serves the cache, sends a GET or sends a PUT refresh. The
 * network results come back later as bus events, and the four @Subscribe handlers route them by
 * solution key to the private VelveTec and Radar handlers. Every handler reads the single
 * requestSolutionParameters field, so getSolutionParameters must run before any response is
 * handled.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient
import com.cylanix.libs.geolocationsdk.api.InvalidSolutionParametersException
import com.cylanix.libs.geolocationsdk.api.SolutionParametersFetchData
import com.cylanix.libs.geolocationsdk.api.UpdateSolutionParametersFetchData
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.ConfigNotSetException
import com.cylanix.libs.geolocationsdk.config.IConfigStore
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.config.SupportedSolutions
import com.cylanix.libs.geolocationsdk.docs.VelveTecSolutionDoc
import com.cylanix.libs.geolocationsdk.docs.RadarSolutionDoc
import com.cylanix.libs.geolocationsdk.docs.SolutionParametersDoc
import com.cylanix.libs.geolocationsdk.docs.UpdateSolutionParametersDoc
import com.cylanix.libs.geolocationsdk.events.ClientAuthGeoFailure
import com.cylanix.libs.geolocationsdk.events.FindLicenseEvent
import com.cylanix.libs.geolocationsdk.events.GeolocationAPIError
import com.cylanix.libs.geolocationsdk.events.RequestSolutionParameters
import com.cylanix.libs.geolocationsdk.events.UserAuthGeoFailure
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.featureflagging.toGeolocationConfig
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.radar.IRadarManager
import com.cylanix.libs.geolocationsdk.retrofit.asErrorBodyWithCode
import com.cylanix.libs.geolocationsdk.retrofit.OnFailedResponse
import com.cylanix.libs.geolocationsdk.retrofit.OnSuccessfulResponse
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManagerActionHandler
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManagerAction
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManagerEvent
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatus

/**
 * Chooses how to obtain solution parameters (cache, GET, or PUT refresh), routes the response by
 * solution key to the VelveTec or Radar handler, stores the result, and reports success or
 * failure to both the callback and the state manager.
 */
class SolutionSwitchboardUseCase(
    private val apiClient: IGeolocationApiNetworkClient,
    private val bus: DelayedEventBus2,
    private val callbackStore: ICallbackStore,
    private val logHandler: ILogHandler,
    private val sdkStateManager: ISDKStateManager,
    private val solutionParametersStore: ISolutionParametersStore,
    private val configStore: IConfigStore,
    private val featureFlagManager: IFeatureFlagManager,
    private val radarManager: IRadarManager,
) : ISDKStateManagerActionHandler {
    /**
     * Holds the most recent request, whose config, region, product and shouldCallLocateUser every
     * response handler reads. Each getSolutionParameters call overwrites it, so a response that
     * arrives after a later call is reported with the later request's values. Reading it before
     * the first call throws UninitializedPropertyAccessException.
     */
    private lateinit var requestSolutionParameters: RequestSolutionParameters

    init {
        bus.publish(this)
        sdkStateManager.register(this)
    }

    /**
     * Dispatches a successful GET by primarySolution. A blank primary solution or an empty
     * solutions map is rejected first, so the key checks below only see bodies that have both. A
     * key matching neither supported solution ends in the generic invalid-parameters failure as
     * well.
     */
    @Subscribe(genericClass = SolutionParametersDoc::class)
    fun onSuccessGettingSolutionParameters(
        event: OnSuccessfulResponse<SolutionParametersDoc>,
    ) {
        when {
            event.body.primarySolution.isBlank() || event.body.solutions.isEmpty() -> {
                handleGenericInvalidSolutionParameters(
                    Exception("Missing primary solution or solutions in response"),
                )
            }
            event.body.primarySolution == SupportedSolutions.VelveTec.solutionKey -> {
                handleVelveTecGetSuccess(event)
            }
            event.body.primarySolution == SupportedSolutions.Radar.solutionKey -> {
                handleRadarGetSuccess(event)
            }
            else -> {
                handleGenericInvalidSolutionParameters(
                    Exception("Unsupported primary solution: ${event.body.primarySolution}"),
                )
            }
        }
    }

    /**
     * Handles a failed GET. requestTag must be the SolutionParametersFetchData the client
     * attached, because the cast throws ClassCastException for any other type. The callback's
     * region and product come from that tag, while the state-manager event uses the stored
     * request's config.
     */
    @Subscribe(genericClass = SolutionParametersDoc::class)
    fun onFailedGettingSolutionParameters(
        event: OnFailedResponse<SolutionParametersDoc>,
    ) {
        val fetchData = (event.requestTag as SolutionParametersFetchData)
        val region = fetchData.region
        val area = ProductArea.fromCode(fetchData.product)

        // Bundles status, auth status, parsed error body and exception into one error; when there
        // is no HTTP code, the body is parsed with code 0.
        val e = GeolocationAPIError(
            code = event.httpErrorCode,
            authStatus = event.authStatus,
            error = event.errorBody?.asErrorBodyWithCode(event.httpErrorCode ?: 0),
            exception = event.exception,
        )

        // Log
        if (event.exception is InvalidSolutionParametersException) {
            // Failures caused by InvalidSolutionParametersException are logged as invalid
            // parameters, and all others as a retrieval failure. listOfNotNull drops a null flow
            // identifier, so only present values are passed to the log.
            logHandler.log(ErrorEvent.INVALID_SOLUTION_PARAMETERS, *listOfNotNull(e, fetchData, event.requestFlowIdentifier).toTypedArray())
        } else {
            logHandler.log(ErrorEvent.RETRIEVE_SOLUTION_PARAMETERS, *listOfNotNull(e, fetchData, event.requestFlowIdentifier).toTypedArray())
        }

        // Callback
        callbackStore.callback?.locationFailureWithFlowIdentifier(
            region = region,
            product = area.code,
            error = when (event.httpErrorCode) {
                in 400..499 -> {
                    // The HTTP status picks the callback error: 404 gives FetchLicenseWithoutRetry
                    // and 503 gives FetchLicense. A null code, or any code outside 400..599 such
                    // as 304, falls to Api.
                    GeolocationError.FetchLicenseWithoutRetry(e)
                }
                in 500..599 -> {
                    GeolocationError.FetchLicense(e)
                }
                else -> {
                    GeolocationError.Api(e)
                }
            },
            flowIdentifier = event.requestFlowIdentifier,
        )

        // State Manager
        sdkStateManager.sendEvent(
            SDKStateManagerEvent.FailureGettingSolutionParameters(
                config = requestSolutionParameters.config.toGeolocationConfig(),
                flowIdentifier = event.requestFlowIdentifier,
            ),
        )

        // Handle token errors
        if (event.authStatus == GeoUtilsAuthStatus.USER_TOKEN_INVALID) {
            // Invalid tokens are posted as auth-failure events only after the callback and state
            // manager have been told of the failure; any other auth status posts nothing.
            bus.post(UserAuthGeoFailure(flowIdentifier = event.requestFlowIdentifier))
        } else if (event.authStatus == GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID) {
            bus.post(ClientAuthGeoFailure(flowIdentifier = event.requestFlowIdentifier))
        }
    }

    /**
     * Handles a successful PUT refresh by dispatching on the solution key of the returned doc
     * rather than on a primarySolution field.
     */
    @Subscribe(genericClass = UpdateSolutionParametersDoc::class)
    fun onSuccessUpdatingSolutionParameters(
        event: OnSuccessfulResponse<UpdateSolutionParametersDoc>,
    ) {
        val fetchData = (event.requestTag as UpdateSolutionParametersFetchData)
        // Converts the product code to a ProductArea and back, so the key used to forget the entry
        // is area.code rather than the raw code.
        val area = ProductArea.fromCode(fetchData.product.code)
        // The cached entry is forgotten before dispatch, so when the solution is unsupported or
        // its doc has the wrong type, nothing new is stored in its place.
        solutionParametersStore.forgetSolutionParameters(fetchData.region, area.code)
        when {
            event.body.solutionDoc.solution == SupportedSolutions.VelveTec.solutionKey -> {
                handleVelveTecPutSuccess(event)
            }
            event.body.solutionDoc.solution == SupportedSolutions.Radar.solutionKey -> {
                handleRadarPutSuccess(event)
            }
            else -> {
                handleGenericInvalidSolutionParameters(
                    Exception("Unsupported primary solution: ${event.body.solutionDoc.solution}"),
                )
            }
        }
    }

    /**
     * Handles a failed PUT refresh. A 304 means the cached copy is still usable and is handled
     * apart. Every other status drops the cached entry and reports a refresh failure.
     */
    @Subscribe(genericClass = UpdateSolutionParametersDoc::class)
    fun onFailedUpdatingSolutionParameters(
        event: OnFailedResponse<UpdateSolutionParametersDoc>,
    ) {
        val fetchData = event.requestTag as UpdateSolutionParametersFetchData
        val region = fetchData.region
        val product = fetchData.product

        val e = GeolocationAPIError(
            code = event.httpErrorCode,
            authStatus = event.authStatus,
            error = event.errorBody?.asErrorBodyWithCode(event.httpErrorCode ?: 0),
            exception = event.exception,
        )

        // Handle 304 Not Modified
        if (event.httpErrorCode == 304) {
            // Looks up the entry that the PUT tried to refresh, using the region and product from
            // the request tag.
            val existingParams =
                solutionParametersStore.getSolutionParametersAndSetPrimary(region, product.code)

            if (existingParams != null) {
                // Passes true for this region and product before reporting success with the cached
                // secret, so the existing entry is kept and used rather than refreshed.
                solutionParametersStore.bypassExpiryCheckForSolutionParameters(
                    region,
                    product.code,
                    true,
                )
                sdkStateManager.sendEvent(
                    SDKStateManagerEvent.SuccessGettingSolutionParameters(
                        config = requestSolutionParameters.config.toGeolocationConfig(),
                        solutionSecret = existingParams.solutionSecret,
                        shouldCallLocateUserAction = requestSolutionParameters.shouldCallLocateUser,
                        flowIdentifier = event.requestFlowIdentifier,
                    ),
                )
            } else {
                // With no cached entry to fall back on, only the callback is told, with
                // MissingData; this path sends no state-manager event.
                callbackStore.callback?.locationFailureWithFlowIdentifier(
                    region = region,
                    product = product.code,
                    error = GeolocationError.MissingData(
                        "No license found for region: $region and product: ${product.code}",
                    ),
                    flowIdentifier = event.requestFlowIdentifier,
                )
            }
            // Returning here keeps a 304 from reaching the forget, log and failure steps below.
            return
        }

        // Handle other errors
        solutionParametersStore.forgetSolutionParameters(region, product.code)

        // Log
        logHandler.log(ErrorEvent.RETRIEVE_UPDATED_SOLUTION_PARAMETERS, *listOfNotNull(e, fetchData, event.requestFlowIdentifier).toTypedArray())

        // Callback
        callbackStore.callback?.locationFailureWithFlowIdentifier(
            region = region,
            product = product.code,
            error = when (event.httpErrorCode) {
                in 400..499 -> {
                    // The status split is the same as for the GET, with the Refresh variants: 403
                    // gives RefreshLicenseWithoutRetry, 502 gives RefreshLicense, and null falls
                    // to Api. A 304 never reaches this point.
                    GeolocationError.RefreshLicenseWithoutRetry(e)
                }
                in 500..599 -> {
                    GeolocationError.RefreshLicense(e)
                }
                else -> {
                    GeolocationError.Api(e)
                }
            },
            flowIdentifier = event.requestFlowIdentifier,
        )

        // State Manager
        sdkStateManager.sendEvent(
            SDKStateManagerEvent.FailureGettingSolutionParameters(
                config = requestSolutionParameters.config.toGeolocationConfig(),
                flowIdentifier = event.requestFlowIdentifier,
            ),
        )

        // Handle token errors
        if (event.authStatus == GeoUtilsAuthStatus.USER_TOKEN_INVALID) {
            bus.post(UserAuthGeoFailure(flowIdentifier = event.requestFlowIdentifier))
        } else if (event.authStatus == GeoUtilsAuthStatus.CLIENT_TOKEN_INVALID) {
            bus.post(ClientAuthGeoFailure(flowIdentifier = event.requestFlowIdentifier))
        }
    }

    /**
     * Acts only when UseGeolocationServiceV2 is true, asking the state manager to start the
     * solution-parameters flow with the stored config and the event's flow identifier. With the
     * flag off, the event is ignored here.
     */
    @Subscribe
    @Throws(ConfigNotSetException::class)
    fun on(event: FindLicenseEvent) {
        if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
            val config = configStore.config
            sdkStateManager.sendEvent(
                SDKStateManagerEvent.RequestProvideSolutionParameters(
                    config,
                    event.flowIdentifier,
                ),
            )
        }
    }

    /**
     * Entry point for a request, where the cache lookup decides the path. No entry means a GET
     * carrying the feature-flag-filtered supported solutions. An expired entry means a PUT
     * carrying that entry's solution and identifier. A fresh entry goes straight to the state
     * manager with its cached secret. GET and PUT results arrive later through the bus handlers
     * above.
     */
    fun getSolutionParameters(requestSolutionParameters: RequestSolutionParameters) {
        callbackStore.callback?.logEvent("Checking Solution Parameters")

        // Stored before any network call, so that the response handlers can read it when the
        // result arrives.
        this@SolutionSwitchboardUseCase.requestSolutionParameters = requestSolutionParameters

        val existingParams = solutionParametersStore.getSolutionParametersAndSetPrimary(
            region = requestSolutionParameters.region,
            product = requestSolutionParameters.productArea.code,
        )

        if (existingParams == null) {
            callbackStore.callback?.logEvent("Fetching new Solution Parameters")
            apiClient.getSolutionParameters(
                supportedSolutions = SupportedSolutions.getSupportedSolutions(featureFlagManager),
                region = requestSolutionParameters.region,
                product = requestSolutionParameters.productArea,
                flowIdentifier = requestSolutionParameters.flowIdentifier,
            )
        } else if (existingParams.isExpired()) {
            callbackStore.callback?.logEvent("Updating expired Solution Parameters")
            apiClient.putUpdatedSolutionParameters(
                region = requestSolutionParameters.region,
                product = requestSolutionParameters.productArea,
                solution = existingParams.solution,
                identifier = existingParams.identifier,
                flowIdentifier = requestSolutionParameters.flowIdentifier,
            )
        } else {
            callbackStore.callback?.logEvent("Using cached Solution Parameters")
            // Send cached data to next state
            sdkStateManager.sendEvent(
                SDKStateManagerEvent.SuccessGettingSolutionParameters(
                    config = requestSolutionParameters.config.toGeolocationConfig(),
                    solutionSecret = existingParams.solutionSecret,
                    shouldCallLocateUserAction = requestSolutionParameters.shouldCallLocateUser,
                    flowIdentifier = requestSolutionParameters.flowIdentifier,
                ),
            )
        }
    }

    /// Terminal Handlers

    override fun handleSDKStateManagerAction(action: SDKStateManagerAction) {
        // Only CallSolutionParameters is acted on. The region comes from regionOrNJ on the app
        // domain, and the domain name is passed to ProductArea.fromCode as the product code.
        when (action) {
            is SDKStateManagerAction.CallSolutionParameters -> {
                getSolutionParameters(
                    RequestSolutionParameters(
                        region = action.config.appDomain.regionOrNJ,
                        productArea = ProductArea.fromCode(action.config.appDomain.name),
                        config = action.config,
                        userId = action.userId,
                        shouldCallLocateUser = action.shouldCallLocateUserAction,
                        flowIdentifier = action.flowIdentifier,
                    ),
                )
            }
            else -> { /* No Op */ }
        }
    }

    /**
     * Log requests from the state manager are ignored by this handler.
     */
    override fun handleSDKStateManagerLog(name: String, properties: Map<String, String>) {
        // No Op
    }

    /// Private Handlers

    private fun handleVelveTecGetSuccess(
        event: OnSuccessfulResponse<SolutionParametersDoc>,
    ) {
        // Only InvalidSolutionParametersException is caught, and it is turned into the generic
        // failure; other exceptions propagate to the caller.
        try {
            // apply changes the response body in place, uppercasing its region, so "nj" becomes
            // "NJ". The license and the stored entry both then use the uppercase form.
            val solutionParametersDoc = event.body.apply {
                region = region.uppercase()
            }

            // as? yields null both when the key is absent and when the value is a different doc
            // type; either case throws and is caught below.
            val velveTecSolutionParametersDoc = solutionParametersDoc.solutions[
                SupportedSolutions.VelveTec.solutionKey,
            ] as? VelveTecSolutionDoc ?: throw InvalidSolutionParametersException(
                "VelveTec solution parameters not found in response",
            )

            // The license is derived from the response's region and product, not from the stored
            // request, and before anything is stored.
            val velveTecLicenseDoc =
                velveTecSolutionParametersDoc.asLicenseDoc(region = solutionParametersDoc.region, product = solutionParametersDoc.product)

            // Stored under the uppercased response region, so later cache lookups must use the
            // same form to find it.
            solutionParametersStore.storeSolutionParametersAndSetPrimary(
                solutionDoc = velveTecSolutionParametersDoc,
                region = solutionParametersDoc.region,
                product = solutionParametersDoc.product,
            )

            // The secret passed on is the license derived from the VelveTec doc, not the stored
            // doc itself.
            sdkStateManager.sendEvent(
                SDKStateManagerEvent.SuccessGettingSolutionParameters(
                    config = requestSolutionParameters.config.toGeolocationConfig(),
                    solutionSecret = velveTecLicenseDoc.license,
                    shouldCallLocateUserAction = requestSolutionParameters.shouldCallLocateUser,
                    flowIdentifier = event.requestFlowIdentifier,
                ),
            )
        } catch (e: InvalidSolutionParametersException) {
            handleGenericInvalidSolutionParameters(e)
        }
    }

    /**
     * Handles a refresh that returned a VelveTec doc. It reads only the solution doc from the
     * body, so region and product come from the stored request.
     */
    private fun handleVelveTecPutSuccess(
        event: OnSuccessfulResponse<UpdateSolutionParametersDoc>,
    ) {
        try {
            // A doc of another type throws here and goes to the generic failure, after the cached
            // entry has already been forgotten.
            val velveTecSolutionParametersDoc =
                event.body.solutionDoc as? VelveTecSolutionDoc
                    ?: throw InvalidSolutionParametersException("VelveTec solution parameters not found in response")

            val velveTecLicenseDoc =
                velveTecSolutionParametersDoc.asLicenseDoc(region = requestSolutionParameters.region, product = requestSolutionParameters.productArea.code)

            solutionParametersStore.storeSolutionParametersAndSetPrimary(
                solutionDoc = velveTecSolutionParametersDoc,
                region = requestSolutionParameters.region,
                product = requestSolutionParameters.productArea.code,
            )

            // The secret passed on is the license derived from the refreshed doc, as for the GET
            // path.
            sdkStateManager.sendEvent(
                SDKStateManagerEvent.SuccessGettingSolutionParameters(
                    config = requestSolutionParameters.config.toGeolocationConfig(),
                    solutionSecret = velveTecLicenseDoc.license,
                    shouldCallLocateUserAction = requestSolutionParameters.shouldCallLocateUser,
                    flowIdentifier = event.requestFlowIdentifier,
                ),
            )
        } catch (e: InvalidSolutionParametersException) {
            handleGenericInvalidSolutionParameters(e)
        }
    }

    /**
     * Handles a GET whose primary solution is Radar. It follows the VelveTec GET steps but
     * initialises the Radar manager instead of deriving a license.
     */
    private fun handleRadarGetSuccess(
        event: OnSuccessfulResponse<SolutionParametersDoc>,
    ) {
        try {
            // Uppercases the body's region in place, exactly as the VelveTec GET handler does.
            val solutionParametersDoc = event.body.apply {
                region = region.uppercase()
            }

            val radarSolutionParametersDoc = (
                solutionParametersDoc.solutions[
                    SupportedSolutions.Radar.solutionKey,
                ] as? RadarSolutionDoc
            ) ?: throw InvalidSolutionParametersException("Radar solution parameters not found in response")

            // The Radar manager is initialised with the doc before it is stored. If the doc is
            // missing, this step is skipped because the throw above comes first.
            radarManager.initialize(radarSolutionParametersDoc)

            solutionParametersStore.storeSolutionParametersAndSetPrimary(
                solutionDoc = radarSolutionParametersDoc,
                region = solutionParametersDoc.region,
                product = solutionParametersDoc.product,
            )

            // The secret handed on is the doc's publishableKey.
            sdkStateManager.sendEvent(
                SDKStateManagerEvent.SuccessGettingSolutionParameters(
                    config = requestSolutionParameters.config.toGeolocationConfig(),
                    solutionSecret = radarSolutionParametersDoc.publishableKey,
                    shouldCallLocateUserAction = requestSolutionParameters.shouldCallLocateUser,
                    flowIdentifier = event.requestFlowIdentifier,
                ),
            )
        } catch (e: InvalidSolutionParametersException) {
            handleGenericInvalidSolutionParameters(e)
        }
    }

    /**
     * Handles a refresh that returned a Radar doc, taking region and product from the stored
     * request.
     */
    private fun handleRadarPutSuccess(
        event: OnSuccessfulResponse<UpdateSolutionParametersDoc>,
    ) {
        try {
            val radarSolutionParametersDoc =
                event.body.solutionDoc as? RadarSolutionDoc
                    ?: throw InvalidSolutionParametersException("Radar solution parameters not found in response")

            // Reinitialises the Radar manager with the refreshed doc before it is stored and
            // reported.
            radarManager.initialize(radarSolutionParametersDoc)

            solutionParametersStore.storeSolutionParametersAndSetPrimary(
                solutionDoc = radarSolutionParametersDoc,
                region = requestSolutionParameters.region,
                product = requestSolutionParameters.productArea.code,
            )

            sdkStateManager.sendEvent(
                SDKStateManagerEvent.SuccessGettingSolutionParameters(
                    config = requestSolutionParameters.config.toGeolocationConfig(),
                    solutionSecret = radarSolutionParametersDoc.publishableKey,
                    shouldCallLocateUserAction = requestSolutionParameters.shouldCallLocateUser,
                    flowIdentifier = event.requestFlowIdentifier,
                ),
            )
        } catch (e: InvalidSolutionParametersException) {
            handleGenericInvalidSolutionParameters(e)
        }
    }

    /**
     * Shared failure path for missing or unsupported parameters: it logs, calls back with
     * MissingData and sends the state-manager failure. Every caller here passes an exception,
     * whose message becomes the error text; "Invalid Solution Parameters" is used only when the
     * exception or its message is null. It uses the stored request's flow identifier rather than
     * the one on the triggering response.
     */
    private fun handleGenericInvalidSolutionParameters(e: Exception? = null) {
        // The properties map is given as a lambda, holding the exception under the key
        // "exception".
        logHandler.log(ErrorEvent.INVALID_SOLUTION_PARAMETERS, requestSolutionParameters.flowIdentifier) {
            mapOf("exception" to e)
        }
        callbackStore.callback?.locationFailureWithFlowIdentifier(
            region = requestSolutionParameters.region,
            product = requestSolutionParameters.productArea.code,
            error = GeolocationError.MissingData(e?.message ?: "Invalid Solution Parameters"),
            flowIdentifier = requestSolutionParameters.flowIdentifier,
        )
        sdkStateManager.sendEvent(
            SDKStateManagerEvent.FailureGettingSolutionParameters(
                config = requestSolutionParameters.config.toGeolocationConfig(),
                flowIdentifier = requestSolutionParameters.flowIdentifier,
            ),
        )
    }
}
