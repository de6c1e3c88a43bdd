package com.cylanix.libs.geolocationsdk.di

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2
import com.cylanix.android.awsdkutils.eventbus.EventBusCore
import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.android.awsdkutils.eventbus.StickyEventBus2
import com.cylanix.libs.geolocationsdk.api.IVelveTecApiNetworkClient
import com.cylanix.libs.geolocationsdk.api.VelveTecApiNetworkClient
import com.cylanix.libs.geolocationsdk.config.AppConfig
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.logging.ILogHandler
import com.cylanix.libs.geolocationsdk.permissions.IAppStateProvider
import com.cylanix.libs.geolocationsdk.radar.IRadarManager
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore
import com.cylanix.libs.geolocationsdk.store.ICallbackStore
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore
import com.cylanix.libs.geolocationsdk.store.ILocationStore
import com.cylanix.libs.geolocationsdk.store.IProductStore
import com.cylanix.libs.geolocationsdk.store.IRegionStore
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore
import com.cylanix.libs.geolocationsdk.usecases.GeolocationUseCase
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLicenseUseCase
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase
import com.cylanix.libs.geolocationsdk.usecases.ManualRequestQueueUseCase
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter
import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper
import com.cylanix.libs.geolocationsdk.velvetec.GeolocationThresholdPolicy
import com.cylanix.libs.geolocationsdk.velvetec.Geolocator
import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecAPI
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecClientFactory
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecDeviceConfigListener
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecListener
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecStopUpdatingListener
import com.velvetec.client.VelveTecClientDeviceConfigListener
import com.velvetec.client.VelveTecClientListener
import com.velvetec.client.VelveTecClientStopUpdatingListener

/** The geolocation SDK's VelveTec part: its client, listeners and the use cases of the geolocation flow. */
class VelveTecModule {
    fun providesGeolocationThresholdPolicy(retryCounter: GeoUtilsRetryCounter): IGeolocationThresholdPolicy =
        GeolocationThresholdPolicy(counter = retryCounter)

    fun providesManualFlowUseCase(
        bus: DelayedEventBus2, configProvider: IAppStateProvider, sessionStore: IGeolocationSessionStore,
        callbackStore: ICallbackStore, logHandler: ILogHandler, featureFlagManager: IFeatureFlagManager,
    ) = ManualFlowUseCase(bus, configProvider, sessionStore, callbackStore, logHandler, featureFlagManager)

    fun providesVelveTecApiNetworkClient(eventBus: EventBusPublisher, retrofitWrapper: RetrofitWrapper): IVelveTecApiNetworkClient =
        VelveTecApiNetworkClient(eventBus, retrofitWrapper)

    fun providesVelveTecLicenseUseCase(
        apiClient: IVelveTecApiNetworkClient, futureEventBus: DelayedEventBus2, solutionParametersStore: ISolutionParametersStore,
        sessionStore: IGeolocationSessionStore, regionStore: IRegionStore, productStore: IProductStore,
        callbackStore: ICallbackStore, logHandler: ILogHandler, featureFlagManager: IFeatureFlagManager,
    ) = LegacyVelveTecLicenseUseCase(
        apiClient, futureEventBus, solutionParametersStore, sessionStore, regionStore, productStore, callbackStore,
        logHandler, featureFlagManager,
    )

    fun providesVelveTecLocationUseCase(
        apiClient: IVelveTecApiNetworkClient, futureEventBus: DelayedEventBus2, dateHelper: IGeoUtilsDateHelper,
        locationStore: ILocationStore, licenseNameStore: ILicenseNameStore, sessionStore: IGeolocationSessionStore,
        regionStore: IRegionStore, productStore: IProductStore, callbackStore: ICallbackStore,
        solutionParametersStore: ISolutionParametersStore, logHandler: ILogHandler, featureFlagManager: IFeatureFlagManager,
    ) = LegacyVelveTecLocationUseCase(
        apiClient, futureEventBus, dateHelper, locationStore, licenseNameStore, sessionStore, regionStore, productStore,
        callbackStore, solutionParametersStore, logHandler, featureFlagManager,
    )

    fun providesGeolocationUseCase(
        bus: DelayedEventBus2, legacyVelveTecLocationUseCase: LegacyVelveTecLocationUseCase,
        licenseNameStore: ILicenseNameStore, featureFlagManager: IFeatureFlagManager, radarManager: IRadarManager,
        solutionParametersStore: ISolutionParametersStore, callbackStore: ICallbackStore,
    ) = GeolocationUseCase(
        bus, legacyVelveTecLocationUseCase, licenseNameStore, featureFlagManager, radarManager, solutionParametersStore,
        callbackStore,
    )

    fun providesManualRequestQueueUseCase(stickyEventBus: StickyEventBus2, logHandler: ILogHandler) =
        ManualRequestQueueUseCase(stickyEventBus, logHandler)

    fun providesVelveTecStopListener(bus: DelayedEventBus2): VelveTecClientStopUpdatingListener = VelveTecStopUpdatingListener(bus)

    fun providesVelveTecListener(bus: DelayedEventBus2): VelveTecClientListener = VelveTecListener(bus)

    fun providesVelveTecDeviceListener(bus: DelayedEventBus2): VelveTecClientDeviceConfigListener = VelveTecDeviceConfigListener(bus)

    fun provideVelveTecAPI(
        bus: EventBusCore, stopListener: VelveTecClientStopUpdatingListener, eventListener: VelveTecClientListener,
        deviceConfigListener: VelveTecClientDeviceConfigListener, callbackStore: ICallbackStore, appConfig: AppConfig,
        logHandler: ILogHandler, featureFlagManager: IFeatureFlagManager,
    ) = VelveTecAPI(
        bus, VelveTecClientFactory(), stopListener, eventListener, deviceConfigListener, callbackStore, appConfig,
        logHandler, featureFlagManager,
    )

    fun providesGeoLocator(
        manualFlowUseCase: ManualFlowUseCase, licenseUseCase: LegacyVelveTecLicenseUseCase,
        locationUseCase: LegacyVelveTecLocationUseCase, geolocationUseCase: GeolocationUseCase,
        requestQueueUseCase: ManualRequestQueueUseCase, api: VelveTecAPI, bus: EventBusPublisher,
    ) = Geolocator(manualFlowUseCase, licenseUseCase, locationUseCase, geolocationUseCase, requestQueueUseCase, api, bus)
}
