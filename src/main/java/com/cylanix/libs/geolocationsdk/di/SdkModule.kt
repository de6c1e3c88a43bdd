/*
 * Declares the Dagger bindings that build the geolocation SDK's object graph, with every @Provides
 * method scoped by @SdkScope so each binding is created at most once per component. The Context,
 * AppConfig, key-value and other stores sit at the base; the log handler, feature flag manager and
 * state manager are built on them; and the network chain (OkHttp client with AuthInterceptor, then
 * Retrofit, then GeolocationRetrofitWrapper, then GeolocationApiNetworkClient) feeds the use
 * cases. Two cycles are broken by deferral: LogHandler and CallbackStore through a Provider, and
 * FeatureFlagManager and SDKStateManager through Lazy.
 */
package com.cylanix.libs.geolocationsdk.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2
import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.coremodules.ioc.IocContainer
import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.api.GeolocationApiNetworkClient
import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.config.ConfigStore
import com.cylanix.libs.geolocationsdk.config.IConfigStore
import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlagManager
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy
import com.cylanix.libs.geolocationsdk.logging.BatteryInfo
import com.cylanix.libs.geolocationsdk.logging.DeviceID
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.logging.LogHandler
import com.cylanix.libs.geolocationsdk.logging.SystemInfo
import com.cylanix.libs.geolocationsdk.network.DeviceConnectivityManager
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager
import com.cylanix.libs.geolocationsdk.permissions.AppStateProvider
import com.cylanix.libs.geolocationsdk.permissions.IAppStateProvider
import com.cylanix.libs.geolocationsdk.radar.IRadarManager
import com.cylanix.libs.geolocationsdk.radar.RadarManager
import com.cylanix.libs.geolocationsdk.retrofit.AuthInterceptor
import com.cylanix.libs.geolocationsdk.retrofit.AuthProvider
import com.cylanix.libs.geolocationsdk.retrofit.GeolocationRetrofitWrapper
import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.cylanix.libs.geolocationsdk.retrofit.IAuthProvider
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper
import com.cylanix.libs.geolocationsdk.session.GeolocationSessionStore
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManager
import com.cylanix.libs.geolocationsdk.store.CallbackStore
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore
import com.cylanix.libs.geolocationsdk.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.store.KeyValueStoreManager
import com.cylanix.libs.geolocationsdk.store.LicenseNameStore
import com.cylanix.libs.geolocationsdk.store.LocationStore
import com.cylanix.libs.geolocationsdk.store.ProductStore
import com.cylanix.libs.geolocationsdk.store.RegionStore
import com.cylanix.libs.geolocationsdk.store.SolutionParametersStore
import com.cylanix.libs.geolocationsdk.usecases.GeolocationFailureUseCase
import com.cylanix.libs.geolocationsdk.usecases.ManualIPAddressUseCase
import com.cylanix.libs.geolocationsdk.usecases.SolutionSwitchboardUseCase
import com.cylanix.libs.geolocationsdk.utils.AppLifecycleObserver
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsDateHelper
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter
import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ioc.CoreIoC
import dagger.Lazy
import javax.inject.Named

@Module
class SdkModule(private val context: Context) {

    /**
     * Returns the container's shared instance rather than constructing a new one.
     */
    @SdkScope
    fun providesIoC(): CoreIoC {
        return IocContainer.instance
    }

    @Provides
    @SdkScope
    fun providesConsumingAppContext(): Context {
        return context
    }

    /**
     * The callback store comes through a Provider because CallbackStore needs ILogHandler in its
     * constructor. Resolving it eagerly would form a cycle, so the store is obtained only when
     * LogHandler calls get().
     */
    @Provides
    @SdkScope
    fun providesLogHandler(
        callbackStore: javax.inject.Provider<ICallbackStore>,
        configStore: IConfigStore,
        locationStore: ILocationStore,
        appLifecycleObserver: AppLifecycleObserver,
        systemInfo: IAttributeProvider,
        featureFlagManager: IFeatureFlagManager,
        sdkStateManager: ISDKStateManager,
        solutionParametersStore: ISolutionParametersStore

    ): ILogHandler {
        // Each of the seven collaborators is passed typed as IAttributeProvider, so every one of
        // them must implement that interface to compile here.
        return LogHandler(
            callbackStore, listOf<IAttributeProvider>(
                configStore,
                locationStore,
                appLifecycleObserver,
                systemInfo,
                featureFlagManager,
                sdkStateManager,
                solutionParametersStore
            )
        )
    }

    @Provides
    @SdkScope
    fun providesAppLifecycleObserver(futureEventBus: DelayedEventBus2): AppLifecycleObserver {
        return AppLifecycleObserver(futureEventBus)
    }

    @Provides
    @SdkScope
    fun providesAuthProvider(
        sessionStore: IGeolocationSessionStore,
        configStore: IConfigStore
    ): IAuthProvider {
        return AuthProvider(sessionStore, configStore)
    }

    @Provides
    @SdkScope
    fun providesIRegionStore(bus: EventBusPublisher): IRegionStore {
        return RegionStore(bus)
    }

    @Provides
    @SdkScope
    fun providesSessionStore(bus: EventBusPublisher): IGeolocationSessionStore {
        return GeolocationSessionStore(bus)
    }

    /**
     * RadarManager depends on ILogHandler and ICallbackStore. Building it therefore builds the log
     * handler and callback store pair first.
     */
    @Provides
    @SdkScope
    fun provideRadarManager(
        context: Context,
        callbackStore: ICallbackStore,
        appConfig: AppConfig,
        configStore: IConfigStore,
        bus: EventBusPublisher,
        logHandler: ILogHandler
    ): IRadarManager {
        return RadarManager(context, callbackStore, appConfig, configStore, bus, logHandler)
    }

    /**
     * Every product store starts set to Sportsbook, so readers see a product before any other call
     * to setProduct.
     */
    @Provides
    @SdkScope
    fun providesProductStore(bus: EventBusPublisher): IProductStore {
        return ProductStore(bus).also { it.setProduct(ProductArea.Sportsbook) }
    }

    @Provides
    @SdkScope
    fun providesCallbackStore(logHandler: ILogHandler): ICallbackStore {
        return CallbackStore(logHandler)
    }

    @Provides
    @SdkScope
    fun providesLocationStore(
        sharedPrefStore: IKeyValueStoreManager,
        eventBus: EventBusPublisher,
        featureFlagManager: IFeatureFlagManager
    ): ILocationStore {
        return LocationStore(sharedPrefStore, eventBus, featureFlagManager)
    }


    /**
     * Returns the lifecycle of the whole process, which reaches background only when no activity
     * of the app is visible, rather than the lifecycle of a single activity.
     */
    @Provides
    @SdkScope
    fun providesProcessLifecycle(): Lifecycle {
        return ProcessLifecycleOwner.get().lifecycle
    }

    @Provides
    @SdkScope
    fun providesDefaultSharedPrefs(appConfig: AppConfig): IKeyValueStoreManager {
        return KeyValueStoreManager(appConfig)
    }

    @Provides
    @SdkScope
    fun providesDateHelper(): IGeoUtilsDateHelper {
        return GeoUtilsDateHelper()
    }

    @Provides
    @SdkScope
    fun providesAppConfig(@ConsumingAppcontext context: Context) = AppConfig(context)

    @Provides
    @SdkScope
    // Casts the provided attribute provider so the graph shares the same DeviceID instance.
    fun providesDeviceID(@NamedDeviceIDProvider deviceID: IAttributeProvider): DeviceID =
        deviceID as DeviceID

    /**
     * Because it is scoped, SystemInfo, the DeviceID binding and FeatureFlagManager all receive
     * this one object.
     */
    @Provides
    @SdkScope
    @NamedDeviceIDProvider
    fun providesDeviceIDAttributeProvider(appConfig: AppConfig): IAttributeProvider =
        DeviceID(appConfig)

    @Provides
    @SdkScope
    @Named("batteryInfo")
    fun providesBatteryInfo(appConfig: AppConfig): IAttributeProvider {
        return BatteryInfo(appConfig)
    }

    /**
     * Combines the scoped device ID and battery providers, which are selected by their qualifiers
     * because several IAttributeProvider bindings exist.
     */
    @Provides
    @SdkScope
    fun providesSystemInfo(
        @NamedDeviceIDProvider deviceID: IAttributeProvider,
        @Named("batteryInfo") batteryInfo: IAttributeProvider
    ): IAttributeProvider {
        return SystemInfo(deviceID, batteryInfo)
    }

    /**
     * Runnables posted to this handler run on the main thread.
     */
    @Provides
    @SdkScope
    fun providesMainHandler(): Handler = Handler(Looper.getMainLooper())

    @Provides
    @SdkScope
    fun providesAppStateProvider(
        sharedPrefStore: IKeyValueStoreManager,
        appConfig: AppConfig
    ): IAppStateProvider = AppStateProvider(sharedPrefStore, appConfig)

    @Provides
    @SdkScope
    fun providesRetryCounter(): GeoUtilsRetryCounter {
        return GeoUtilsRetryCounter()
    }

    /**
     * The client follows both plain and HTTP-to-HTTPS redirects and allows up to 60 seconds
     * between reads. Every request passes through AuthInterceptor.
     */
    @Provides
    @SdkScope
    fun providesRetrofit(
        eventBus: EventBusPublisher,
        authProvider: IAuthProvider,
        authStatusChecker: GeoUtilsAuthStatusChecker,
        configStore: IConfigStore
    ): Retrofit {
        val httpClient = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(eventBus, authProvider, authStatusChecker))
            .build()

        var url: String;
        // The base URL is read once, when the scoped Retrofit is first built. A config that is set
        // or changed after that point does not change the URL. Any exception from reading the
        // config or resolving the URL selects the fallback.
        try {
            var config = configStore.config;
            url = config.environment.getApiUrl(config.country);
        } catch ( e : Exception ) {
            // Falls back to the US production API when the configured one cannot be resolved
            url = Environment.Prod.getApiUrl(Country.US);
        }


        // Request and response bodies are converted with GsonProvider.fullGsonInstance.
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.fullGsonInstance))
            .client(httpClient)
            .build()
    }

    @Provides
    @SdkScope
    fun providesConfigStore(): IConfigStore {
        return ConfigStore()
    }

    @Provides
    @SdkScope
    fun providesLicenseNameStore(): ILicenseNameStore {
        return LicenseNameStore()
    }

    @Provides
    @SdkScope
    fun providesSolutionParametersStore(): ISolutionParametersStore {
        return SolutionParametersStore()
    }

    /**
     * SDKStateManager takes the feature flag manager directly, while FeatureFlagManager holds only
     * a Lazy handle back to the state manager. This is what lets the two bindings coexist.
     */
    @Provides
    @SdkScope
    fun providesSDKStateManager(
        featureFlagManager: IFeatureFlagManager
    ): ISDKStateManager {
        return SDKStateManager(featureFlagManager)
    }

    /**
     * Depends on the API client and the radar manager, so the first injection also builds the
     * Retrofit chain and RadarManager.
     */
    @Provides
    @SdkScope
    fun providesSolutionSwitchboardUseCase(
        apiClient: IGeolocationApiNetworkClient,
        futureEventBus: DelayedEventBus2,
        callbackStore: ICallbackStore,
        logHandler: ILogHandler,
        sdkStateManager: ISDKStateManager,
        solutionParametersStore: ISolutionParametersStore,
        configStore: IConfigStore,
        featureFlagManager: IFeatureFlagManager,
        radarManager: IRadarManager,
    ): SolutionSwitchboardUseCase {
        return SolutionSwitchboardUseCase(
            apiClient,
            futureEventBus,
            callbackStore,
            logHandler,
            sdkStateManager,
            solutionParametersStore,
            configStore,
            featureFlagManager,
            radarManager
        )
    }

    /**
     * Wraps the single scoped Retrofit; GeolocationApiNetworkClient consumes this wrapper rather
     * than Retrofit itself.
     */
    @Provides
    @SdkScope
    fun providesRetrofitWrapper(retrofit: Retrofit): RetrofitWrapper {
        return GeolocationRetrofitWrapper(retrofit)
    }
    @Provides
    @SdkScope
    fun providesDeviceConnectivityManager(
        bus: DelayedEventBus2,
        appConfig: AppConfig
    ): IDeviceConnectivityManager {
        return DeviceConnectivityManager(bus, appConfig)
    }

    @Provides
    @SdkScope
    fun providesAuthStatusChecker(bus: EventBusPublisher): GeoUtilsAuthStatusChecker {
        return GeoUtilsAuthStatusChecker(bus)
    }

    /**
     * Arguments are passed by name, so each value is matched to its parameter whatever the
     * constructor's parameter order.
     */
    @Provides
    @SdkScope
    fun providesGeolocationFailureUseCase(
        futureEventBus: DelayedEventBus2,
        regionStore: IRegionStore,
        productStore: IProductStore,
        sessionStore: IGeolocationSessionStore,
        thresholdPolicy: IGeolocationThresholdPolicy,
        callbackStore: ICallbackStore,
        solutionParametersStore: ISolutionParametersStore,
        configStore: IConfigStore,
        sdkStateManager: ISDKStateManager,
        featureFlagManager: IFeatureFlagManager
    ): GeolocationFailureUseCase {
        return GeolocationFailureUseCase(
            bus = futureEventBus,
            regionStore = regionStore,
            productStore = productStore,
            sessionStore = sessionStore,
            thresholdPolicy = thresholdPolicy,
            callbackStore = callbackStore,
            solutionParametersStore = solutionParametersStore,
            configStore = configStore,
            sdkStateManager = sdkStateManager,
            featureFlagManager = featureFlagManager
        )
    }

    @Provides
    @SdkScope
    fun providesManualIPAddressUseCase(
        bus: DelayedEventBus2,
        locationStore: ILocationStore,
        regionStore: IRegionStore,
        apiNetworkClient: IGeolocationApiNetworkClient,
        logHandler: ILogHandler
    ): ManualIPAddressUseCase {
        return ManualIPAddressUseCase(
            bus,
            locationStore,
            regionStore,
            apiNetworkClient,
            logHandler
        )
    }

    /**
     * The state manager is created only on the first get() of the Lazy handle. This allows
     * SDKStateManager to receive this manager in its own constructor without a cycle.
     */
    @Provides
    @SdkScope
    fun providesFeatureFlagManager(
        appConfig: AppConfig,
        deviceID: DeviceID,
        sdkStateManager: Lazy<ISDKStateManager>
    ): IFeatureFlagManager {
        return FeatureFlagManager(appConfig, deviceID, sdkStateManager)
    }

    /**
     * Sits at the end of the network chain, and both use cases that talk to the API receive this
     * one instance.
     */
    @Provides
    @SdkScope
    fun providesGeolocationApiNetworkClient(
        eventBus: EventBusPublisher,
        retrofit: RetrofitWrapper,
    ): IGeolocationApiNetworkClient {
        return GeolocationApiNetworkClient(eventBus, retrofit)
    }
}
