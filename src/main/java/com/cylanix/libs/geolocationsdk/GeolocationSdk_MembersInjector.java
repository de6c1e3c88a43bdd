/*
 * Fills the dependency fields of an already built GeolocationSdk through Dagger member injection.
 * The constructor, or the equivalent create factory, keeps twenty-four Providers, one per
 * dependency, and resolves none of them. Each call to injectMembers asks every Provider for a
 * value and passes it to the matching static setter, which writes one field of the target
 * directly. The setters are public and static, so a caller can set a single field without going
 * through the injector. Because this class writes those fields directly, they must be visible
 * within the package on GeolocationSdk.
 */
package com.cylanix.libs.geolocationsdk;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;
import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.velvetec.Geolocator;
import com.cylanix.libs.geolocationsdk.logging.DeviceID;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager;
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.GeolocationFailureUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualIPAddressUseCase;
import com.cylanix.libs.geolocationsdk.usecases.SolutionSwitchboardUseCase;
import com.cylanix.libs.geolocationsdk.utils.AppLifecycleObserver;

import dagger.MembersInjector;


import coreioc.CoreIoC;
import javax.inject.Provider;

/**
 * An instance holds no state besides its final Provider references, so one injector can serve any
 * number of targets, one after another, or the same target repeatedly.
 */
public final class GeolocationSdk_MembersInjector implements MembersInjector<GeolocationSdk> {
  /**
   * Providers are kept instead of values so nothing is resolved at construction; whether two get
   * calls return the same object depends on the binding's scope, which this class does not
   * control.
   */
  private final Provider<ILicenseNameStore> licenseNameStoreProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ILogHandler> logHandlerProvider;

  private final Provider<GeolocationFailureUseCase> failureUseCaseProvider;

  private final Provider<ManualIPAddressUseCase> manualIPAddressUseCaseProvider;

  private final Provider<SolutionSwitchboardUseCase> solutionSwitchboardUseCaseProvider;

  private final Provider<Geolocator> geolocatorProvider;

  /**
   * Each setter is named after its target field without the Provider suffix: busProvider feeds
   * injectBus, which writes the field bus.
   */
  private final Provider<EventBusPublisher> busProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<RetrofitWrapper> retrofitWrapperProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IProductStore> productStoreProvider;

  private final Provider<IDeviceConnectivityManager> deviceConnectivityManagerProvider;

  private final Provider<ILocationStore> locationStoreProvider;

  private final Provider<ISolutionParametersStore> solutionParametersStoreProvider;

  private final Provider<IConfigStore> configStoreProvider;

  private final Provider<AppLifecycleObserver> lifecycleObserverProvider;

  /**
   * Supplies an androidx Lifecycle that injectProcessLifecycle stores on the target as
   * processLifecycle; this class only passes it along and registers nothing on it.
   */
  private final Provider<Lifecycle> processLifecycleProvider;

  private final Provider<Handler> mainHandlerProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  private final Provider<ISDKStateManager> sdkStateManagerProvider;

  private final Provider<DeviceID> deviceIDProvider;

  /**
   * Last of the twenty-four Providers; it feeds the ioC field and is also resolved last in
   * injectMembers.
   */
  private final Provider<CoreIoC> ioCProvider;

  /**
   * Takes the Providers by position in the same order as the fields. Since all twenty-four types
   * differ, a misplaced argument fails to compile rather than wiring the wrong dependency. No
   * argument is checked for null, so a null Provider shows up only later, as a
   * NullPointerException when injectMembers calls get on it.
   */
  public GeolocationSdk_MembersInjector(
      Provider<ILicenseNameStore> licenseNameStoreProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider,
      Provider<GeolocationFailureUseCase> failureUseCaseProvider,
      Provider<ManualIPAddressUseCase> manualIPAddressUseCaseProvider,
      Provider<SolutionSwitchboardUseCase> solutionSwitchboardUseCaseProvider,
      Provider<Geolocator> geolocatorProvider,
      Provider<EventBusPublisher> busProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<RetrofitWrapper> retrofitWrapperProvider,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IDeviceConnectivityManager> deviceConnectivityManagerProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider,
      Provider<IConfigStore> configStoreProvider,
      Provider<AppLifecycleObserver> lifecycleObserverProvider,
      Provider<Lifecycle> processLifecycleProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<DeviceID> deviceIDProvider,
      Provider<CoreIoC> ioCProvider) {
    // These assignments only copy references and no Provider is called, so building the injector
    // has no effect on the dependency graph.
    this.licenseNameStoreProvider = licenseNameStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.failureUseCaseProvider = failureUseCaseProvider;
    this.manualIPAddressUseCaseProvider = manualIPAddressUseCaseProvider;
    this.solutionSwitchboardUseCaseProvider = solutionSwitchboardUseCaseProvider;
    this.geolocatorProvider = geolocatorProvider;
    this.busProvider = busProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.retrofitWrapperProvider = retrofitWrapperProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.deviceConnectivityManagerProvider = deviceConnectivityManagerProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.solutionParametersStoreProvider = solutionParametersStoreProvider;
    this.configStoreProvider = configStoreProvider;
    this.lifecycleObserverProvider = lifecycleObserverProvider;
    this.processLifecycleProvider = processLifecycleProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
    this.deviceIDProvider = deviceIDProvider;
    this.ioCProvider = ioCProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor, returning the injector typed
   * as the MembersInjector interface; it adds no checks or caching, and each call builds a new
   * injector.
   */
  public static MembersInjector<GeolocationSdk> create(
      Provider<ILicenseNameStore> licenseNameStoreProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<ILogHandler> logHandlerProvider,
      Provider<GeolocationFailureUseCase> failureUseCaseProvider,
      Provider<ManualIPAddressUseCase> manualIPAddressUseCaseProvider,
      Provider<SolutionSwitchboardUseCase> solutionSwitchboardUseCaseProvider,
      Provider<Geolocator> geolocatorProvider,
      Provider<EventBusPublisher> busProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<RetrofitWrapper> retrofitWrapperProvider,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IDeviceConnectivityManager> deviceConnectivityManagerProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider,
      Provider<IConfigStore> configStoreProvider,
      Provider<AppLifecycleObserver> lifecycleObserverProvider,
      Provider<Lifecycle> processLifecycleProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<DeviceID> deviceIDProvider,
      Provider<CoreIoC> ioCProvider) {
    // Passes every argument through unchanged and in the same order.
    return new GeolocationSdk_MembersInjector(
        licenseNameStoreProvider,
        appConfigProvider,
        logHandlerProvider,
        failureUseCaseProvider,
        manualIPAddressUseCaseProvider,
        solutionSwitchboardUseCaseProvider,
        geolocatorProvider,
        busProvider,
        sessionStoreProvider,
        retrofitWrapperProvider,
        callbackStoreProvider,
        regionStoreProvider,
        productStoreProvider,
        deviceConnectivityManagerProvider,
        locationStoreProvider,
        solutionParametersStoreProvider,
        configStoreProvider,
        lifecycleObserverProvider,
        processLifecycleProvider,
        mainHandlerProvider,
        featureFlagManagerProvider,
        sdkStateManagerProvider,
        deviceIDProvider,
        ioCProvider);
  }

  /**
   * Resolves and writes the fields one at a time in declaration order, fetching each value just
   * before its setter runs. If a get call throws, the fields written before it keep their new
   * values and the rest keep whatever they held, since nothing is rolled back. Calling it again on
   * the same instance calls every get again and overwrites all twenty-four fields.
   */
  @Override
  public void injectMembers(GeolocationSdk instance) {
    // With a null instance the first Provider is still resolved, then the assignment in
    // injectLicenseNameStore throws NullPointerException before any other Provider is called.
    injectLicenseNameStore(instance, licenseNameStoreProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectLogHandler(instance, logHandlerProvider.get());
    injectFailureUseCase(instance, failureUseCaseProvider.get());
    injectManualIPAddressUseCase(instance, manualIPAddressUseCaseProvider.get());
    injectSolutionSwitchboardUseCase(instance, solutionSwitchboardUseCaseProvider.get());
    injectGeolocator(instance, geolocatorProvider.get());
    injectBus(instance, busProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectRetrofitWrapper(instance, retrofitWrapperProvider.get());
    injectCallbackStore(instance, callbackStoreProvider.get());
    injectRegionStore(instance, regionStoreProvider.get());
    injectProductStore(instance, productStoreProvider.get());
    injectDeviceConnectivityManager(instance, deviceConnectivityManagerProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
    injectSolutionParametersStore(instance, solutionParametersStoreProvider.get());
    injectConfigStore(instance, configStoreProvider.get());
    injectLifecycleObserver(instance, lifecycleObserverProvider.get());
    // The process Lifecycle is only stored; injection adds no observer to it, so the
    // lifecycleObserver set just above is not attached to it here.
    injectProcessLifecycle(instance, processLifecycleProvider.get());
    injectMainHandler(instance, mainHandlerProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectSdkStateManager(instance, sdkStateManagerProvider.get());
    injectDeviceID(instance, deviceIDProvider.get());
    // After this line all twenty-four fields hold values from this call, and any null a Provider
    // returned is stored as is.
    injectIoC(instance, ioCProvider.get());
  }

  /**
   * Each setter writes one field with no check and no side effect: a null argument stores null and
   * any earlier value is replaced. Because the setters are static they can be called alone; for
   * example, injectLogHandler(sdk, handler) sets only logHandler and leaves the other twenty-three
   * fields untouched.
   */
  public static void injectLicenseNameStore(GeolocationSdk instance, ILicenseNameStore licenseNameStore) {
    instance.licenseNameStore = licenseNameStore;
  }

  public static void injectAppConfig(GeolocationSdk instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectLogHandler(GeolocationSdk instance, ILogHandler logHandler) {
    instance.logHandler = logHandler;
  }

  public static void injectFailureUseCase(GeolocationSdk instance,
      GeolocationFailureUseCase failureUseCase) {
    instance.failureUseCase = failureUseCase;
  }

  public static void injectManualIPAddressUseCase(GeolocationSdk instance,
      ManualIPAddressUseCase manualIPAddressUseCase) {
    instance.manualIPAddressUseCase = manualIPAddressUseCase;
  }

  public static void injectSolutionSwitchboardUseCase(GeolocationSdk instance,
      SolutionSwitchboardUseCase solutionSwitchboardUseCase) {
    instance.solutionSwitchboardUseCase = solutionSwitchboardUseCase;
  }

  public static void injectGeolocator(GeolocationSdk instance, Geolocator geolocator) {
    instance.geolocator = geolocator;
  }

  public static void injectBus(GeolocationSdk instance, EventBusPublisher bus) {
    instance.bus = bus;
  }

  public static void injectSessionStore(GeolocationSdk instance,
      IGeolocationSessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectRetrofitWrapper(GeolocationSdk instance,
      RetrofitWrapper retrofitWrapper) {
    instance.retrofitWrapper = retrofitWrapper;
  }

  public static void injectCallbackStore(GeolocationSdk instance, ICallbackStore callbackStore) {
    instance.callbackStore = callbackStore;
  }

  public static void injectRegionStore(GeolocationSdk instance, IRegionStore regionStore) {
    instance.regionStore = regionStore;
  }

  public static void injectProductStore(GeolocationSdk instance, IProductStore productStore) {
    instance.productStore = productStore;
  }

  public static void injectDeviceConnectivityManager(GeolocationSdk instance,
      IDeviceConnectivityManager deviceConnectivityManager) {
    instance.deviceConnectivityManager = deviceConnectivityManager;
  }

  public static void injectLocationStore(GeolocationSdk instance, ILocationStore locationStore) {
    instance.locationStore = locationStore;
  }

  public static void injectSolutionParametersStore(GeolocationSdk instance,
      ISolutionParametersStore solutionParametersStore) {
    instance.solutionParametersStore = solutionParametersStore;
  }

  public static void injectConfigStore(GeolocationSdk instance, IConfigStore configStore) {
    instance.configStore = configStore;
  }

  public static void injectLifecycleObserver(GeolocationSdk instance,
      AppLifecycleObserver lifecycleObserver) {
    instance.lifecycleObserver = lifecycleObserver;
  }

  public static void injectProcessLifecycle(GeolocationSdk instance, Lifecycle processLifecycle) {
    instance.processLifecycle = processLifecycle;
  }

  /**
   * The Handler is stored as given; injection runs on the caller's thread and posts nothing
   * through it.
   */
  public static void injectMainHandler(GeolocationSdk instance, Handler mainHandler) {
    instance.mainHandler = mainHandler;
  }

  public static void injectFeatureFlagManager(GeolocationSdk instance,
      IFeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectSdkStateManager(GeolocationSdk instance,
      ISDKStateManager sdkStateManager) {
    instance.sdkStateManager = sdkStateManager;
  }

  public static void injectDeviceID(GeolocationSdk instance, DeviceID deviceID) {
    instance.deviceID = deviceID;
  }

  /**
   * Last setter called by injectMembers. Adding a dependency means a new field, a constructor and
   * create parameter, an assignment, a get call in injectMembers and a setter like this one, all
   * kept in matching positions.
   */
  public static void injectIoC(GeolocationSdk instance, CoreIoC ioC) {
    instance.ioC = ioC;
  }
}
