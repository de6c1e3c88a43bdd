/*
 * Wires the geolocation SDK's object graph and injects it into a GeolocationSdk instance. Callers
 * get a Builder and must supply an SdkModule. They may also supply a VelveTecModule and an
 * EventBusModule; otherwise defaults are constructed. build then creates SdkComponentImpl, whose
 * constructor runs initialize. initialize creates one provider per binding from the module
 * factories and passes earlier providers into later ones, so the order of assignment follows the
 * dependency graph. The log handler and the feature flag manager each depend on themselves through
 * other bindings, so they start as DelegatingProvider placeholders that are completed once their
 * real provider exists.
 */
package com.cylanix.libs.geolocationsdk.di;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;
import com.cylanix.libs.geolocationsdk.GeolocationSdk;
import com.cylanix.libs.geolocationsdk.GeolocationSdk_MembersInjector;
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
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Objects;

import app.inject.Provider;

import dagger.internal.Preconditions;

import app.inject.DelegatingProvider;
import app.inject.DoubleCheck;
import app.inject.ScopedProvider;

import coreioc.CoreIoC;

public final class DaggerSdkComponent {
  /**
   * The private constructor keeps the class from being instantiated, so builder is the only way
   * in.
   */
  private DaggerSdkComponent() {
  }

  /**
   * Returns a new Builder on each call, so separate builds never share module choices.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three modules before build. Only sdkModule is required, and setting a module
   * again replaces the earlier one.
   */
  public static final class Builder {
    private SdkModule sdkModule;

    private VelveTecModule velveTecModule;

    private EventBusModule eventBusModule;

    private Builder() {
    }

    /**
     * Fails fast with a NullPointerException on null instead of leaving the error for build, and
     * returns this so calls can be chained.
     */
    public Builder sdkModule(SdkModule sdkModule) {
      Objects.requireNonNull(sdkModule);
      this.sdkModule = sdkModule;
      return this;
    }

    /**
     * Optional; if it is never called, build supplies a default VelveTecModule.
     */
    public Builder velveTecModule(VelveTecModule velveTecModule) {
      Objects.requireNonNull(velveTecModule);
      this.velveTecModule = velveTecModule;
      return this;
    }

    /**
     * Also optional; if it is left unset, build constructs a default EventBusModule, which then
     * backs all three event bus bindings.
     */
    public Builder eventBusModule(EventBusModule eventBusModule) {
      Objects.requireNonNull(eventBusModule);
      this.eventBusModule = eventBusModule;
      return this;
    }

    public SdkComponent build() {
      // Throws IllegalStateException naming SdkModule when sdkModule was never set, because most
      // bindings below are created from it.
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      if (velveTecModule == null) {
        this.velveTecModule = new VelveTecModule();
      }
      if (eventBusModule == null) {
        this.eventBusModule = new EventBusModule();
      }
      // The modules are only handed to initialize; the component keeps no reference to the
      // builder.
      return new SdkComponentImpl(sdkModule, velveTecModule, eventBusModule);
    }
  }

  /**
   * Holds one provider per binding, all assigned in initialize and never reassigned afterwards;
   * inject is its only public method.
   */
  public static final class SdkComponentImpl implements SdkComponent {
    private final SdkComponentImpl sdkComponentImpl = this;

    /**
     * The fields use the raw Provider type, so each value is cast to its interface where
     * injectGeolocationSdk reads it; a mismatched binding would surface there as a
     * ClassCastException.
     */
    private Provider providesLicenseNameStoreProvider;

    private Provider provideEventBusProvider;

    private Provider providesDefaultSharedPrefsProvider;

    private Provider providesCallbackStoreProvider;

    private Provider providesAppConfigProvider;

    private Provider providesConsumingAppContextProvider;

    /**
     * Starts as a DelegatingProvider placeholder, and the field itself is never replaced, so the
     * object that early consumers captured is the one that later receives the real delegate.
     */
    private Provider providesLogHandlerProvider;

    private Provider providesDeviceIDAttributeProvider;

    private Provider providesDeviceIDProvider;

    private Provider providesConfigStoreProvider;

    /**
     * Uses the same placeholder pattern as the log handler field.
     */
    private Provider providesFeatureFlagManagerProvider;

    private Provider providesLocationStoreProvider;

    /**
     * Delayed event bus of type DelayedEventBus2, separate from the EventBusPublisher held in
     * provideEventBusProvider.
     */
    private Provider provideFutureEventBusProvider;

    private Provider providesAppLifecycleObserverProvider;

    private Provider providesBatteryInfoProvider;

    private Provider providesSystemInfoProvider;

    private Provider providesSolutionParametersStoreProvider;

    private Provider providesSDKStateManagerProvider;

    private Provider providesIRegionStoreProvider;

    private Provider providesProductStoreProvider;

    private Provider providesSessionStoreProvider;

    private Provider providesRetryCounterProvider;

    private Provider providesGeolocationThresholdPolicyProvider;

    private Provider providesGeolocationFailureUseCaseProvider;

    private Provider providesAuthProvider;

    private Provider providesAuthStatusCheckerProvider;

    private Provider providesRetrofitProvider;

    private Provider providesRetrofitWrapperProvider;

    private Provider providesGeolocationApiNetworkClientProvider;

    private Provider providesManualIPAddressUseCaseProvider;

    private Provider provideRadarManagerProvider;

    private Provider providesSolutionSwitchboardUseCaseProvider;

    private Provider providesAppStateProvider;

    private Provider providesManualFlowUseCaseProvider;

    private Provider providesVelveTecApiNetworkClientProvider;

    private Provider providesVelveTecLicenseUseCaseProvider;

    private Provider providesDateHelperProvider;

    private Provider providesVelveTecLocationUseCaseProvider;

    private Provider providesGeolocationUseCaseProvider;

    private Provider providesStickyEventBusProvider;

    private Provider providesManualRequestQueueUseCaseProvider;

    private Provider providesVelveTecStopListenerProvider;

    private Provider providesVelveTecListenerProvider;

    private Provider providesVelveTecDeviceListenerProvider;

    private Provider provideVelveTecAPIProvider;

    private Provider providesGeoLocatorProvider;

    private Provider providesDeviceConnectivityManagerProvider;

    private Provider providesProcessLifecycleProvider;

    private Provider providesMainHandlerProvider;

    private Provider providesIoCProvider;

    /**
     * All the wiring happens here, so a component returned from build is ready for inject.
     */
    private SdkComponentImpl(SdkModule sdkModule, VelveTecModule velveTecModule,
        EventBusModule eventBusModule) {

      initialize(sdkModule, velveTecModule, eventBusModule);
    }

    /**
     * Each factory's create reads the provider fields at call time, so a field read before it is
     * assigned would pass null. Moving a line above the providers it uses breaks the wiring; the
     * two placeholders exist for the bindings that cannot be ordered this way.
     */
    private void initialize(final SdkModule sdkModule, final VelveTecModule velveTecModule,
        final EventBusModule eventBusModule) {
      this.providesLicenseNameStoreProvider = DoubleCheck.provider(SdkModule_ProvidesLicenseNameStoreFactory.create(sdkModule));
      this.providesConsumingAppContextProvider = DoubleCheck.provider(SdkModule_ProvidesConsumingAppContextFactory.create(sdkModule));
      this.providesAppConfigProvider = DoubleCheck.provider(SdkModule_ProvidesAppConfigFactory.create(sdkModule, providesConsumingAppContextProvider));
      // The placeholder is assigned before the callback store so that store captures a non-null
      // provider; its delegate is set only once the log handler's own dependencies exist.
      this.providesLogHandlerProvider = new DelegatingProvider();
      this.providesCallbackStoreProvider = DoubleCheck.provider(SdkModule_ProvidesCallbackStoreFactory.create(sdkModule, providesLogHandlerProvider));
      this.providesConfigStoreProvider = DoubleCheck.provider(SdkModule_ProvidesConfigStoreFactory.create(sdkModule));
      this.providesDefaultSharedPrefsProvider = DoubleCheck.provider(SdkModule_ProvidesDefaultSharedPrefsFactory.create(sdkModule, providesAppConfigProvider));
      this.provideEventBusProvider = DoubleCheck.provider(EventBusModule_ProvideEventBusFactory.create(eventBusModule));
      this.providesDeviceIDAttributeProvider = DoubleCheck.provider(SdkModule_ProvidesDeviceIDAttributeProviderFactory.create(sdkModule, providesAppConfigProvider));
      this.providesDeviceIDProvider = DoubleCheck.provider(SdkModule_ProvidesDeviceIDFactory.create(sdkModule, providesDeviceIDAttributeProvider));
      // The SDK state manager on the next line captures this placeholder object itself, and the
      // delegate attached later is set on that same object.
      this.providesFeatureFlagManagerProvider = new DelegatingProvider();
      this.providesSDKStateManagerProvider = DoubleCheck.provider(SdkModule_ProvidesSDKStateManagerFactory.create(sdkModule, providesFeatureFlagManagerProvider));
      // The feature flag manager and the SDK state manager depend on each other, so the
      // feature flag provider is created first and completed here.
      DelegatingProvider delegate2 = (DelegatingProvider) this.providesFeatureFlagManagerProvider;
      // Built from the app config, the device ID and the state manager just created, all of which
      // are already assigned.
      ScopedProvider provider2 = DoubleCheck.provider(SdkModule_ProvidesFeatureFlagManagerFactory.create(sdkModule, providesAppConfigProvider, providesDeviceIDProvider, providesSDKStateManagerProvider));
      // Allows only one delegate; a delegate that is already set means the placeholder was
      // completed before, and this throws IllegalStateException.
      if (delegate2.delegate != null) {
        throw new IllegalStateException();
      }
      delegate2.delegate = provider2;
      // From here on the feature flag placeholder has its delegate, so the location store and
      // every later consumer get a completed provider.
      this.providesLocationStoreProvider = DoubleCheck.provider(SdkModule_ProvidesLocationStoreFactory.create(sdkModule, providesDefaultSharedPrefsProvider, provideEventBusProvider, providesFeatureFlagManagerProvider));
      this.provideFutureEventBusProvider = DoubleCheck.provider(EventBusModule_ProvideFutureEventBusFactory.create(eventBusModule));
      // The lifecycle observer takes the delayed bus, so that provider is assigned just above it.
      this.providesAppLifecycleObserverProvider = DoubleCheck.provider(SdkModule_ProvidesAppLifecycleObserverFactory.create(sdkModule, provideFutureEventBusProvider));
      this.providesBatteryInfoProvider = DoubleCheck.provider(SdkModule_ProvidesBatteryInfoFactory.create(sdkModule, providesAppConfigProvider));
      // System info needs the device ID attribute provider and battery info, both assigned above.
      this.providesSystemInfoProvider = DoubleCheck.provider(SdkModule_ProvidesSystemInfoFactory.create(sdkModule, providesDeviceIDAttributeProvider, providesBatteryInfoProvider));
      this.providesSolutionParametersStoreProvider = DoubleCheck.provider(SdkModule_ProvidesSolutionParametersStoreFactory.create(sdkModule));
      // The log handler is needed by the callback store before it can be built itself.
      DelegatingProvider delegate = (DelegatingProvider) this.providesLogHandlerProvider;
      // Besides the callback store, which already holds the log handler placeholder, this takes
      // the location store, lifecycle observer and system info providers. Those are why the
      // completion sits this far down.
      ScopedProvider provider = DoubleCheck.provider(SdkModule_ProvidesLogHandlerFactory.create(sdkModule, providesCallbackStoreProvider, providesConfigStoreProvider, providesLocationStoreProvider, providesAppLifecycleObserverProvider, providesSystemInfoProvider, providesFeatureFlagManagerProvider, providesSDKStateManagerProvider, providesSolutionParametersStoreProvider));
      // The same single-assignment guard as for the feature flag placeholder.
      if (delegate.delegate != null) {
        throw new IllegalStateException();
      }
      delegate.delegate = provider;
      this.providesIRegionStoreProvider = DoubleCheck.provider(SdkModule_ProvidesIRegionStoreFactory.create(sdkModule, provideEventBusProvider));
      this.providesProductStoreProvider = DoubleCheck.provider(SdkModule_ProvidesProductStoreFactory.create(sdkModule, provideEventBusProvider));
      this.providesSessionStoreProvider = DoubleCheck.provider(SdkModule_ProvidesSessionStoreFactory.create(sdkModule, provideEventBusProvider));
      this.providesRetryCounterProvider = DoubleCheck.provider(SdkModule_ProvidesRetryCounterFactory.create(sdkModule));
      // Comes from the VelveTec module rather than the SDK module and uses the retry counter
      // assigned just before it.
      this.providesGeolocationThresholdPolicyProvider = DoubleCheck.provider(VelveTecModule_ProvidesGeolocationThresholdPolicyFactory.create(velveTecModule, providesRetryCounterProvider));
      // Needs the region, product and session stores and the threshold policy, hence its place
      // after them; it takes the delayed bus rather than the publisher.
      this.providesGeolocationFailureUseCaseProvider = DoubleCheck.provider(SdkModule_ProvidesGeolocationFailureUseCaseFactory.create(sdkModule, provideFutureEventBusProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesSessionStoreProvider, providesGeolocationThresholdPolicyProvider, providesCallbackStoreProvider, providesSolutionParametersStoreProvider, providesConfigStoreProvider, providesSDKStateManagerProvider, providesFeatureFlagManagerProvider));
      this.providesAuthProvider = DoubleCheck.provider(SdkModule_ProvidesAuthProviderFactory.create(sdkModule, providesSessionStoreProvider, providesConfigStoreProvider));
      this.providesAuthStatusCheckerProvider = DoubleCheck.provider(SdkModule_ProvidesAuthStatusCheckerFactory.create(sdkModule, provideEventBusProvider));
      // Retrofit needs the auth provider, which is built from the session and config stores, and
      // the auth status checker, so all of them must come first. The geolocation and VelveTec
      // network clients both take the single wrapper provider built from this.
      this.providesRetrofitProvider = DoubleCheck.provider(SdkModule_ProvidesRetrofitFactory.create(sdkModule, provideEventBusProvider, providesAuthProvider, providesAuthStatusCheckerProvider, providesConfigStoreProvider));
      // A single wrapper around the Retrofit binding, reused by both network clients and by the
      // injected retrofitWrapper field.
      this.providesRetrofitWrapperProvider = DoubleCheck.provider(SdkModule_ProvidesRetrofitWrapperFactory.create(sdkModule, providesRetrofitProvider));
      this.providesGeolocationApiNetworkClientProvider = DoubleCheck.provider(SdkModule_ProvidesGeolocationApiNetworkClientFactory.create(sdkModule, provideEventBusProvider, providesRetrofitWrapperProvider));
      // Receives the log handler field, which is complete by now because its delegate was attached
      // above.
      this.providesManualIPAddressUseCaseProvider = DoubleCheck.provider(SdkModule_ProvidesManualIPAddressUseCaseFactory.create(sdkModule, provideFutureEventBusProvider, providesLocationStoreProvider, providesIRegionStoreProvider, providesGeolocationApiNetworkClientProvider, providesLogHandlerProvider));
      // The radar manager provider is shared by the solution switchboard and the geolocation use
      // case.
      this.provideRadarManagerProvider = DoubleCheck.provider(SdkModule_ProvideRadarManagerFactory.create(sdkModule, providesConsumingAppContextProvider, providesCallbackStoreProvider, providesAppConfigProvider, providesConfigStoreProvider, provideEventBusProvider, providesLogHandlerProvider));
      this.providesSolutionSwitchboardUseCaseProvider = DoubleCheck.provider(SdkModule_ProvidesSolutionSwitchboardUseCaseFactory.create(sdkModule, providesGeolocationApiNetworkClientProvider, provideFutureEventBusProvider, providesCallbackStoreProvider, providesLogHandlerProvider, providesSDKStateManagerProvider, providesSolutionParametersStoreProvider, providesConfigStoreProvider, providesFeatureFlagManagerProvider, provideRadarManagerProvider));
      // App state is built from the default shared preferences and the app config, and only the
      // manual flow use case takes it.
      this.providesAppStateProvider = DoubleCheck.provider(SdkModule_ProvidesAppStateProviderFactory.create(sdkModule, providesDefaultSharedPrefsProvider, providesAppConfigProvider));
      this.providesManualFlowUseCaseProvider = DoubleCheck.provider(VelveTecModule_ProvidesManualFlowUseCaseFactory.create(velveTecModule, provideFutureEventBusProvider, providesAppStateProvider, providesSessionStoreProvider, providesCallbackStoreProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider));
      // Takes the publisher bus, not the delayed one, just as the geolocation API client does.
      this.providesVelveTecApiNetworkClientProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecApiNetworkClientFactory.create(velveTecModule, provideEventBusProvider, providesRetrofitWrapperProvider));
      // Needs the VelveTec client assigned just above it, along with the solution parameter,
      // session, region, product and callback stores.
      this.providesVelveTecLicenseUseCaseProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecLicenseUseCaseFactory.create(velveTecModule, providesVelveTecApiNetworkClientProvider, provideFutureEventBusProvider, providesSolutionParametersStoreProvider, providesSessionStoreProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesCallbackStoreProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider));
      this.providesDateHelperProvider = DoubleCheck.provider(SdkModule_ProvidesDateHelperFactory.create(sdkModule));
      // Needs the date helper from the previous line and the license name store assigned first in
      // this method.
      this.providesVelveTecLocationUseCaseProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecLocationUseCaseFactory.create(velveTecModule, providesVelveTecApiNetworkClientProvider, provideFutureEventBusProvider, providesDateHelperProvider, providesLocationStoreProvider, providesLicenseNameStoreProvider, providesSessionStoreProvider, providesIRegionStoreProvider, providesProductStoreProvider, providesCallbackStoreProvider, providesSolutionParametersStoreProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider));
      // Takes the location use case provider as an input, so it must come after it.
      this.providesGeolocationUseCaseProvider = DoubleCheck.provider(VelveTecModule_ProvidesGeolocationUseCaseFactory.create(velveTecModule, provideFutureEventBusProvider, providesVelveTecLocationUseCaseProvider, providesLicenseNameStoreProvider, providesFeatureFlagManagerProvider, provideRadarManagerProvider, providesSolutionParametersStoreProvider, providesCallbackStoreProvider));
      // This is the third event bus binding from the same eventBusModule, alongside the publisher
      // and the delayed bus above. They are separate bindings, not interchangeable. The manual
      // request queue and the VelveTec API take this one.
      this.providesStickyEventBusProvider = DoubleCheck.provider(EventBusModule_ProvidesStickyEventBusFactory.create(eventBusModule));
      this.providesManualRequestQueueUseCaseProvider = DoubleCheck.provider(VelveTecModule_ProvidesManualRequestQueueUseCaseFactory.create(velveTecModule, providesStickyEventBusProvider, providesLogHandlerProvider));
      // Each of the three listener providers takes only the delayed bus, and all three must be
      // assigned before the VelveTec API provider that receives them.
      this.providesVelveTecStopListenerProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecStopListenerFactory.create(velveTecModule, provideFutureEventBusProvider));
      this.providesVelveTecListenerProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecListenerFactory.create(velveTecModule, provideFutureEventBusProvider));
      this.providesVelveTecDeviceListenerProvider = DoubleCheck.provider(VelveTecModule_ProvidesVelveTecDeviceListenerFactory.create(velveTecModule, provideFutureEventBusProvider));
      this.provideVelveTecAPIProvider = DoubleCheck.provider(VelveTecModule_ProvideVelveTecAPIFactory.create(velveTecModule, providesStickyEventBusProvider, providesVelveTecStopListenerProvider, providesVelveTecListenerProvider, providesVelveTecDeviceListenerProvider, providesCallbackStoreProvider, providesAppConfigProvider, providesLogHandlerProvider, providesFeatureFlagManagerProvider));
      // Created late because it takes the manual flow, license, location, geolocation and request
      // queue use cases plus the VelveTec API provider, all assigned above.
      this.providesGeoLocatorProvider = DoubleCheck.provider(VelveTecModule_ProvidesGeoLocatorFactory.create(velveTecModule, providesManualFlowUseCaseProvider, providesVelveTecLicenseUseCaseProvider, providesVelveTecLocationUseCaseProvider, providesGeolocationUseCaseProvider, providesManualRequestQueueUseCaseProvider, provideVelveTecAPIProvider, provideEventBusProvider));
      // No other factory here takes the last four providers; only injectGeolocationSdk reads them,
      // so their position after the GeoLocator does not matter.
      this.providesDeviceConnectivityManagerProvider = DoubleCheck.provider(SdkModule_ProvidesDeviceConnectivityManagerFactory.create(sdkModule, provideFutureEventBusProvider, providesAppConfigProvider));
      this.providesProcessLifecycleProvider = DoubleCheck.provider(SdkModule_ProvidesProcessLifecycleFactory.create(sdkModule));
      this.providesMainHandlerProvider = DoubleCheck.provider(SdkModule_ProvidesMainHandlerFactory.create(sdkModule));
      this.providesIoCProvider = DoubleCheck.provider(SdkModule_ProvidesIoCFactory.create(sdkModule));
    }

    /**
     * Calls get on each provider and passes the cast result to the matching
     * GeolocationSdk_MembersInjector setter, then returns the same instance. CanIgnoreReturnValue
     * marks that result as optional to use.
     */
    @CanIgnoreReturnValue
    private GeolocationSdk injectGeolocationSdk(GeolocationSdk instance) {
      GeolocationSdk_MembersInjector.injectLicenseNameStore(instance, (ILicenseNameStore) providesLicenseNameStoreProvider.get());
      GeolocationSdk_MembersInjector.injectAppConfig(instance, (AppConfig) providesAppConfigProvider.get());
      // Read through the placeholder provider, whose delegate was attached during initialize.
      GeolocationSdk_MembersInjector.injectLogHandler(instance, (ILogHandler) providesLogHandlerProvider.get());
      GeolocationSdk_MembersInjector.injectFailureUseCase(instance, (GeolocationFailureUseCase) providesGeolocationFailureUseCaseProvider.get());
      GeolocationSdk_MembersInjector.injectManualIPAddressUseCase(instance, (ManualIPAddressUseCase) providesManualIPAddressUseCaseProvider.get());
      GeolocationSdk_MembersInjector.injectSolutionSwitchboardUseCase(instance, (SolutionSwitchboardUseCase) providesSolutionSwitchboardUseCaseProvider.get());
      GeolocationSdk_MembersInjector.injectGeolocator(instance, (Geolocator) providesGeoLocatorProvider.get());
      // The bus field receives the EventBusPublisher binding, not the delayed or the sticky bus.
      GeolocationSdk_MembersInjector.injectBus(instance, (EventBusPublisher) provideEventBusProvider.get());
      GeolocationSdk_MembersInjector.injectSessionStore(instance, (IGeolocationSessionStore) providesSessionStoreProvider.get());
      GeolocationSdk_MembersInjector.injectRetrofitWrapper(instance, (RetrofitWrapper) providesRetrofitWrapperProvider.get());
      GeolocationSdk_MembersInjector.injectCallbackStore(instance, (ICallbackStore) providesCallbackStoreProvider.get());
      GeolocationSdk_MembersInjector.injectRegionStore(instance, (IRegionStore) providesIRegionStoreProvider.get());
      GeolocationSdk_MembersInjector.injectProductStore(instance, (IProductStore) providesProductStoreProvider.get());
      GeolocationSdk_MembersInjector.injectDeviceConnectivityManager(instance, (IDeviceConnectivityManager) providesDeviceConnectivityManagerProvider.get());
      GeolocationSdk_MembersInjector.injectLocationStore(instance, (ILocationStore) providesLocationStoreProvider.get());
      GeolocationSdk_MembersInjector.injectSolutionParametersStore(instance, (ISolutionParametersStore) providesSolutionParametersStoreProvider.get());
      GeolocationSdk_MembersInjector.injectConfigStore(instance, (IConfigStore) providesConfigStoreProvider.get());
      GeolocationSdk_MembersInjector.injectLifecycleObserver(instance, (AppLifecycleObserver) providesAppLifecycleObserverProvider.get());
      GeolocationSdk_MembersInjector.injectProcessLifecycle(instance, (Lifecycle) providesProcessLifecycleProvider.get());
      GeolocationSdk_MembersInjector.injectMainHandler(instance, (Handler) providesMainHandlerProvider.get());
      // Also read through its placeholder, which was completed during initialize.
      GeolocationSdk_MembersInjector.injectFeatureFlagManager(instance, (IFeatureFlagManager) providesFeatureFlagManagerProvider.get());
      GeolocationSdk_MembersInjector.injectSdkStateManager(instance, (ISDKStateManager) providesSDKStateManagerProvider.get());
      GeolocationSdk_MembersInjector.injectDeviceID(instance, (DeviceID) providesDeviceIDProvider.get());
      // CoreIoC comes straight from the SDK module and depends on no other provider.
      GeolocationSdk_MembersInjector.injectIoC(instance, (CoreIoC) providesIoCProvider.get());
      return instance;
    }

    @Override
    public void inject(GeolocationSdk geolocationSdk) {
      injectGeolocationSdk(geolocationSdk);
    }
  }
}
