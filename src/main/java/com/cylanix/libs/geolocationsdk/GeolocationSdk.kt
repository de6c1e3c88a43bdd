/*
 * Acts as the process-wide entry point that wires the geolocation components together and routes
 * client requests into them. initialize must run first: it fills every lateinit field through
 * Dagger and registers this object with the event bus, the feature flag manager and the state
 * manager. After that, setConfig persists config, region, product, license name and session, and
 * starts the SDK once. locateUser checks the stored config and session, posts an in-progress
 * status and hands a config snapshot to the state manager. The state manager answers through
 * handleSDKStateManagerAction, which clears stores or posts bus events, and diagnostics flow back
 * to the client callback.
 */
package com.cylanix.libs.geolocationsdk

import android.app.Application
import android.content.Context
import android.os.Handler

import androidx.lifecycle.Lifecycle

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.android.awsdkutils.eventbus.Subscribe
import com.cylanix.libs.geolocationsdk.api.AppDomain
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.config.ApplicationContextNotProvidedException
import com.cylanix.libs.geolocationsdk.config.ConfigNotSetException
import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.cylanix.libs.geolocationsdk.config.IConfigStore
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.di.DaggerSdkComponent
import com.cylanix.libs.geolocationsdk.di.SdkModule
import com.cylanix.libs.geolocationsdk.events.LicenseAvailable
import com.cylanix.libs.geolocationsdk.events.LicenseNameAvailable
import com.cylanix.libs.geolocationsdk.events.LogEvent
import com.cylanix.libs.geolocationsdk.events.Logout
import com.cylanix.libs.geolocationsdk.events.SdkStart
import com.cylanix.libs.geolocationsdk.events.StartGeolocation
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagLogHandler
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.velvetec.Geolocator
import com.cylanix.libs.geolocationsdk.velvetec.LocationStatus
import com.cylanix.libs.geolocationsdk.logging.DetailedInfoEvent
import com.cylanix.libs.geolocationsdk.logging.DeviceID
import com.cylanix.libs.geolocationsdk.logging.ErrorEvent
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.LoggerConfig
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManagerActionHandler
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManagerAction
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManagerEvent
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore
import com.cylanix.libs.geolocationsdk.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.store.SessionNotSetException
import com.cylanix.libs.geolocationsdk.usecases.GeolocationFailureUseCase
import com.cylanix.libs.geolocationsdk.usecases.GeolocationStatusChange
import com.cylanix.libs.geolocationsdk.usecases.ManualIPAddressUseCase
import com.cylanix.libs.geolocationsdk.usecases.SolutionSwitchboardUseCase
import com.cylanix.libs.geolocationsdk.utils.AppLifecycleObserver
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import com.cylanix.libs.geolocationsdk.utils.removeNull

import ioc.CoreIoC

/**
 * Only one instance exists through the companion, and its fields stay empty until initialize or
 * the internal constructor fills them.
 */
class GeolocationSdk private constructor() : IFeatureFlagLogHandler, ISDKStateManagerActionHandler, IGeolocationSdkInitializer {
    /**
     * Set by the first valid setConfig and never reset, so network callback registration, the
     * lifecycle observer and SdkStart happen once for the instance.
     */
    private var sdkStarted = false

    /**
     * Every lateinit field below is filled either by the Dagger inject call or by the internal
     * constructor; reading one before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var mainHandler: Handler
    internal lateinit var featureFlagManager: IFeatureFlagManager
    internal lateinit var callbackStore: ICallbackStore
    internal lateinit var configStore: IConfigStore
    internal lateinit var deviceID: DeviceID
    internal lateinit var appConfig: AppConfig
    internal lateinit var regionStore: IRegionStore
    internal lateinit var productStore: IProductStore
    internal lateinit var licenseNameStore: ILicenseNameStore
    internal lateinit var solutionParametersStore: ISolutionParametersStore
    internal lateinit var geolocator: Geolocator
    internal lateinit var sessionStore: IGeolocationSessionStore
    internal lateinit var locationStore: ILocationStore
    internal lateinit var failureUseCase: GeolocationFailureUseCase
    internal lateinit var manualIPAddressUseCase: ManualIPAddressUseCase
    internal lateinit var solutionSwitchboardUseCase: SolutionSwitchboardUseCase
    internal lateinit var retrofitWrapper: RetrofitWrapper
    internal lateinit var deviceConnectivityManager: IDeviceConnectivityManager
    internal lateinit var bus: EventBusPublisher

    internal lateinit var logHandler: ILogHandler
    internal lateinit var sdkStateManager: ISDKStateManager

    internal lateinit var lifecycleObserver: AppLifecycleObserver
    internal lateinit var processLifecycle: Lifecycle


    companion object {
        /**
         * Created lazily on first access through the private constructor, so every field is still
         * unset until initialize is called.
         */
        @JvmStatic
        val instance: GeolocationSdk by lazy { GeolocationSdk() }
    }

    // This is used for internal constructor injection.
    internal constructor(
        licenseNameStore: ILicenseNameStore,
        failureUseCase: GeolocationFailureUseCase,
        manualIPAddressUseCase: ManualIPAddressUseCase,
        solutionSwitchboardUseCase: SolutionSwitchboardUseCase,
        geolocator: Geolocator,
        bus: EventBusPublisher,
        sessionStore: IGeolocationSessionStore,
        retrofitWrapper: RetrofitWrapper,
        callbackStore: ICallbackStore,
        regionStore: IRegionStore,
        productStore: IProductStore,
        locationStore: ILocationStore,
        solutionParametersStore: ISolutionParametersStore,
        configStore: IConfigStore,
        deviceConnectivityManager: IDeviceConnectivityManager,
        lifecycleObserver: AppLifecycleObserver,
        processLifecycle: Lifecycle,
        mainHandler: Handler,
        appConfig: AppConfig,
        logHandler: ILogHandler,
        featureFlagManager: IFeatureFlagManager,
        deviceID: DeviceID,
        sdkStateManager: ISDKStateManager,
        ioC: CoreIoC
    ) : this() {
        // Assigns each dependency directly. Unlike injectDependencies, it does not pass this to
        // the bus, the feature flag manager or the state manager, so callers must do any
        // registration they need themselves.
        this.licenseNameStore = licenseNameStore
        this.failureUseCase = failureUseCase
        this.manualIPAddressUseCase = manualIPAddressUseCase
        this.solutionSwitchboardUseCase = solutionSwitchboardUseCase
        this.geolocator = geolocator
        this.bus = bus
        this.sessionStore = sessionStore
        this.retrofitWrapper = retrofitWrapper
        this.callbackStore = callbackStore
        this.regionStore = regionStore
        this.productStore = productStore
        this.locationStore = locationStore
        this.solutionParametersStore = solutionParametersStore
        this.configStore = configStore
        this.deviceConnectivityManager = deviceConnectivityManager
        this.lifecycleObserver = lifecycleObserver
        this.processLifecycle = processLifecycle
        this.mainHandler = mainHandler
        this.appConfig = appConfig
        this.logHandler = logHandler
        this.featureFlagManager = featureFlagManager
        this.deviceID = deviceID
        this.sdkStateManager = sdkStateManager
        this.ioC = ioC
    }

    internal lateinit var ioC: CoreIoC

    private fun injectDependencies(context: Context) {
        // The module gets the application context resolved by initialize, never an activity
        // context.
        val sdkComponent = DaggerSdkComponent.builder()
            .sdkModule(SdkModule(context)).build()
        // Injection must come before the three calls below, because they read the bus,
        // featureFlagManager and sdkStateManager fields it fills.
        sdkComponent.inject(this)
        // Passing this to the bus is what lets the @Subscribe handlers further down receive
        // LicenseAvailable and LogEvent posts.
        bus.publish(this)
        featureFlagManager.register(this)
        sdkStateManager.register(this)
    }

    override
    fun initialize(context: Context) {
        try {
            // Accepts an Application directly, otherwise uses the context's applicationContext
            // when that is an Application; anything else throws
            // ApplicationContextNotProvidedException inside the try.
            val applicationContext = if (context is Application) context
                else context.applicationContext as? Application ?: throw ApplicationContextNotProvidedException()
            injectDependencies(applicationContext)
        } catch (_: Exception) {
            // Any exception in the try, including a non-Application context or a failed injection
            // or registration, surfaces as this IllegalStateException with the same message and
            // without the original cause.
            throw IllegalStateException("GeolocationSdk already initialized and registered. Please only call initialize once")
        }
    }

    // Attempts to get the current location. Failures are reported through the callback.
    fun locateUser(reason: String, force: Boolean = false) {
        // The same flow identifier travels with every log, callback failure, status change and
        // state manager event for this request.
        val flowIdentifier = FlowIdentifier(reason, force)
        val currentConfig: GeolocationConfig
        try {
            // Reading the store can throw ConfigNotSetException when nothing is stored, and an
            // invalid config throws the same type, so one catch covers both cases; other exception
            // types propagate to the caller.
            currentConfig = configStore.config
            if (!currentConfig.isValid()) {
                throw ConfigNotSetException()
            }
        } catch (exception: ConfigNotSetException) {
            logHandler.log(DetailedInfoEvent.INVALID_CONFIG, flowIdentifier)
            // Region and product are null here because no usable config exists; with no callback
            // set, the failure is only logged.
            callbackStore.callback?.locationFailureWithFlowIdentifier(
                region = null,
                product = null,
                error = GeolocationError.MissingData("Config is not valid"),
                flowIdentifier = flowIdentifier
            )
            return
        }
        try {
            // Same pattern as the config check, but region and product are known at this point, so
            // the failure carries them.
            val session = sessionStore.getSession()
            if (!session.isValid) {
                throw SessionNotSetException()
            }
        } catch (exception: SessionNotSetException) {
            // Without a valid session, return an error and ask the client to provide one.
            callbackStore.callback?.locationFailureWithFlowIdentifier(
                region = currentConfig.appDomain.regionOrNJ,
                product = currentConfig.appDomain.getProductArea().code,
                error = GeolocationError.MissingData("Session is not valid"),
                flowIdentifier = flowIdentifier
            )
            return
        }
        // The in-progress status is posted before the state manager event, so bus listeners are
        // notified before the request is handed on.
        bus.post(
            GeolocationStatusChange(
                LocationStatus.IN_PROGRESS,
                region = currentConfig.appDomain.regionOrNJ,
                product = currentConfig.appDomain.getProductArea().code,
                flowIdentifier = flowIdentifier
            )
        )
        // Nothing is located directly here; the state manager decides what to do and answers
        // through handleSDKStateManagerAction. The force flag reaches it only inside the flow
        // identifier.
        sdkStateManager.sendEvent(
            SDKStateManagerEvent.RequestLocateUserWithConfigSnapshot(
                currentConfig,
                flowIdentifier
            )
        )
    }

    // Set a single callback and begin logging with the app's details.
    fun setCallback(callback: IGeolocationSdkCallback) {
        // Replaces any earlier callback, so only the most recent one gets logs and failures.
        callbackStore.setCallback(callback)
        val config = LoggerConfig(appConfig.appPackage)
        callback.beginLogging(
            config,
            mapOf(
                "sdkSolution" to "Android",
                "sdkVersion" to "3.0.4-hotfix.1",
                "appName" to appConfig.appName,
                "appVersion" to appConfig.appVersion
            ).removeNull(false)
        )
    }

    // Set the current config to be used by the SDK.  Logs an error and returns false if the config is invalid.
    fun setConfig(config: GeolocationConfig): Boolean {
        // An invalid config returns false before any store or state is touched.
        if (!config.isValid()) {
            try {
                callbackStore.callback?.logEvent(
                    "SetConfig",
                    mapOf("message" to "Config invalid")
                )
            } catch (e: Exception) {
                //do nothing
            } // Caller may call setConfig before callback is set.
            // A null callback skips the log through the safe call, and the try also swallows any
            // exception thrown by logEvent.
            return false
        }

        // check to see whether or not the config has changed in specific ways -
        handleConfigChanges(config)
        // Now persist the config.
        configStore.config = config

        // The API base URL is rebuilt from environment and country on every valid call, not only
        // when they change.
        retrofitWrapper.resetBaseUrl(config.environment.getApiUrl(config.country))

        if (!sdkStarted) {
            this.deviceConnectivityManager.registerNetworkCallback()
            // Posted to the main handler because androidx Lifecycle.addObserver must run on the
            // main thread.
            this.mainHandler.post { processLifecycle.addObserver(lifecycleObserver) }
            triggerEvent(SdkStart)
            sdkStarted = true
        }

        val licenseName = config.appDomain.regionOrNJ
        // Cache the region in the region store.
        regionStore.setRegion(licenseName)
        // Persist the product.
        productStore.setProduct(config.appDomain.getProductArea())
        // True only when a license name was stored before and differs from the new one. For
        // example, stored "NJ" and new "PA" gives true, no stored name gives false, and the same
        // name gives false.
        val firstLicense = (licenseNameStore.hasLicenseName()
                && licenseNameStore.licenseName != licenseName)
        licenseNameStore.setLicenseName(licenseName)
        triggerEvent(LicenseNameAvailable(licenseName, firstLicense))

        // With a session present the method stops here, so the invalidate event and Logout are
        // sent only when the config has no session.
        if (config.session != null) {
            sessionStore.setSession(config.session!!)
            return true
        }
        // Clear the session in case none is supplied.
        sessionStore.clearSession()
        // If the previous config had a session, handleConfigChanges may already have sent this
        // same event for the user id change, so the state manager can receive it twice in one
        // call.
        sdkStateManager.sendEvent(
            SDKStateManagerEvent.InvalidateConfigByUserIDChange(
                config
            )
        )
        triggerEvent(Logout)
        return true
    }

    // Logs the event and posts it on the event bus
    private fun triggerEvent(event: Any) {
        // The event's string form is logged before posting; a bus failure is reported to the
        // callback instead of being thrown to the caller.
        callbackStore.callback?.logEvent("TriggerEvent", mapOf("event" to "$event"))
        try {
            bus.post(event)
        } catch (exception: Exception) {
            callbackStore.callback?.logEvent(
                "TriggerEvent",
                mapOf("message" to "Trigger Event Failed", "details" to exception.message.toString())
            )
        }
    }

    @Subscribe
    internal fun on(e: LicenseAvailable) {
        // Licenses longer than 12 characters are shortened with ellipsizeMiddle before logging; a
        // license of 12 or fewer characters is logged as is.
        callbackStore.callback?.logEvent(
            "LicenseAvailable",
            mapOf("license" to if (e.license.length > 12) e.license.ellipsizeMiddle() else e.license)
        )
    }

    @Subscribe
    internal fun on(e: LogEvent) {
        // Forwards the bus event's name and properties to the callback unchanged.
        callbackStore.callback?.logEvent(e.name, e.properties)
    }

    /**
     * Must run before the new config is persisted, because it compares against the config still
     * held in configStore.
     */
    internal fun handleConfigChanges(newConfig: GeolocationConfig) {
        try {
            // When no config is stored yet this read throws, and the catch below treats the call
            // as a first-time setup.
            val oldConfig = configStore.config
            if (newConfig.isValid() && oldConfig.isValid()) {
                // If environment or country changed, throw away location & solution params
                if (oldConfig.environment != newConfig.environment ||
                    oldConfig.country != newConfig.country
                ) {
                    // The feature flag picks which store is wiped: all solution parameters, or all
                    // legacy license data. Location data is wiped in both cases.
                    if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
                        solutionParametersStore.forgetAllSolutionParameters()
                    } else {
                        solutionParametersStore.legacyLicenseStore.forgetAllLicenseData()
                    }
                    locationStore.forgetAllLocationData()
                }
                // Only the first matching change is reported to the state manager.
                if (hasCountryChangedOrEnvironmentSwitchedCategory(oldConfig, newConfig)) {
                    sdkStateManager.sendEvent(
                        SDKStateManagerEvent.RequestInitializeAmplitude(
                            newConfig
                        )
                    )
                } else if (hasUserIdChanged(oldConfig, newConfig)) {
                    sdkStateManager.sendEvent(
                        SDKStateManagerEvent.InvalidateConfigByUserIDChange(
                            newConfig
                        )
                    )
                } else if (hasAppDomainChanged(oldConfig, newConfig)) {
                    sdkStateManager.sendEvent(
                        SDKStateManagerEvent.StopGeolocatingByAppDomainChange(
                            newConfig
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception in the try lands here, not only a missing stored config; a valid new
            // config still gets the same event as a country or environment category change.
            if (newConfig.isValid()) {
                sdkStateManager.sendEvent(
                    SDKStateManagerEvent.RequestInitializeAmplitude(
                        newConfig
                    )
                )
            }
            callbackStore.callback?.logEvent(
                "checkConfigAndSendInvalidate", mapOf(
                    "message" to "Config may not be set, " +
                            "RequestInitializeAmplitude event sent"
                )
            )
        }
    }

    private fun hasUserIdChanged(
        oldConfig: GeolocationConfig,
        newConfig: GeolocationConfig,
    ): Boolean {
        // A session missing on both sides compares null to null and counts as unchanged; a session
        // missing on only one side counts as a change.
        return oldConfig.session?.userId != newConfig.session?.userId
    }

    private fun hasCountryChangedOrEnvironmentSwitchedCategory(
        oldConfig: GeolocationConfig,
        newConfig: GeolocationConfig,
    ): Boolean {
        // Any country difference counts as a change on its own.
        if (oldConfig.country != newConfig.country) return true
        if (oldConfig.environment != newConfig.environment) {
            // An environment change counts only when Prod or Staging is on either side. For
            // example, Prod to Staging returns true, but a switch between two environments that
            // are neither Prod nor Staging returns false.
            if (oldConfig.environment == Environment.Prod ||
                newConfig.environment == Environment.Prod
            ) return true
            if (oldConfig.environment == Environment.Staging ||
                newConfig.environment == Environment.Staging
            ) return true
        }
        return false
    }

    private fun hasAppDomainChanged(
        oldConfig: GeolocationConfig,
        newConfig: GeolocationConfig,
    ): Boolean {
        // Either a different regionOrNJ or a different domain name counts as a change.
        return oldConfig.appDomain.regionOrNJ != newConfig.appDomain.regionOrNJ ||
                oldConfig.appDomain.name != newConfig.appDomain.name
    }

    /**
     * State manager log entries go straight to the callback and are dropped when none is set.
     */
    override fun handleSDKStateManagerLog(name: String, properties: Map<String, String>) {
        callbackStore.callback?.logEvent(name, properties)
    }

    /**
     * The device id is logged to the client callback only; nothing is stored here.
     */
    override fun handleDeviceIDSet(deviceID: String) {
        callbackStore.callback?.logEvent("DeviceID Set", mapOf("deviceID" to deviceID))
    }

    override fun handleFeatureFlagManagerLog(
        name: String,
        properties: Map<String, String>,
        logToDatadog: Boolean,
    ) {
        // When the caller's boolean flag is set, the entry goes to the log handler as
        // ErrorEvent.AMPLITUDE_READ_EXCEPTION instead of the callback. The name is dropped and the
        // properties are supplied lazily through the lambda.
        if (logToDatadog) {
            logHandler.log(ErrorEvent.AMPLITUDE_READ_EXCEPTION) { properties }
            return
        }

        callbackStore.callback?.logEvent(name, properties)
    }

    // Handles individual actions coming from the state manager.
    override fun handleSDKStateManagerAction(action: SDKStateManagerAction) {
        // The when covers each action type the state manager can send here.
        when (action) {
            is SDKStateManagerAction.ClearLocationAndSolutionParameters -> {
                // Unlike the environment or country path in handleConfigChanges, only the solution
                // parameters or license data for the action config's region and domain are
                // cleared, while all location data is wiped.
                locationStore.forgetAllLocationData()
                if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
                    solutionParametersStore.forgetSolutionParameters(
                        action.config.appDomain.regionOrNJ,
                        action.config.appDomain.name
                    )
                } else {
                    solutionParametersStore.legacyLicenseStore.forgetLicenseData(
                        action.config.appDomain.regionOrNJ,
                        action.config.appDomain.getProductArea()
                    )
                }

                callbackStore.callback?.logEvent(
                    "Force GeoLocateUser",
                    mapOf("message" to "Force Geolocation Requested")
                )
            }
            is SDKStateManagerAction.CallLocateUser -> triggerEvent(
                StartGeolocation(
                    region = action.config.appDomain.regionOrNJ,
                    sessionId = sessionStore.getSession().sessionId,
                    productArea = action.config.appDomain.getProductArea(),
                    isManualGeolocationRequested = true,
                    flowIdentifier = action.flowIdentifier
                )
            )
            is SDKStateManagerAction.PostSolutionSecretAvailable -> triggerEvent(
                LicenseAvailable(
                    license = action.solutionSecret,
                    region = action.config.appDomain.regionOrNJ,
                    productArea = action.config.appDomain.getProductArea(),
                    flowIdentifier = action.flowIdentifier
                )
            )
            is SDKStateManagerAction.CallSolutionParameters -> {
                // No action needed.
            }
        }
    }
}

/**
 * Maps each AppDomain subtype to the ProductArea of the same name; because the when is used as an
 * expression without else, a new subtype stops compiling until it is mapped here.
 */
private fun AppDomain.getProductArea(): ProductArea {
    return when (this) {
        is AppDomain.Sportsbook -> ProductArea.Sportsbook
        is AppDomain.Casino -> ProductArea.Casino
        is AppDomain.DFS -> ProductArea.DFS
        is AppDomain.Racing -> ProductArea.Racing
        is AppDomain.SkilledGames -> ProductArea.SkilledGames
        is AppDomain.Picks -> ProductArea.Picks
        is AppDomain.Lottery -> ProductArea.Lottery
        is AppDomain.Poker -> ProductArea.Poker
        is AppDomain.Delta -> ProductArea.Delta
        is AppDomain.Zeta -> ProductArea.Zeta
        is AppDomain.Omicron -> ProductArea.Omicron
        is AppDomain.Futures -> ProductArea.Futures
    }
}
