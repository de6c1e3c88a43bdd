/*
 * Fills the seven dependency fields of an existing Geolocator from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers then calls get on each
 * provider and writes the result through the matching static setter, in a fixed order that ends
 * with the event bus publisher. The static setters assign the fields directly, so Geolocator must
 * make these fields reachable from this package, and a caller can also use one setter alone to set
 * a single field. Whether each get returns a shared or a new instance depends on how that binding
 * is scoped.
 */
package com.cylanix.libs.geolocationsdk.velvetec;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;
import com.cylanix.libs.geolocationsdk.usecases.GeolocationUseCase;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLicenseUseCase;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualRequestQueueUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Geolocator_MembersInjector implements MembersInjector<Geolocator> {

    /**
     * Each provider field is read only inside injectMembers, where a single get call per injection
     * supplies the matching Geolocator field.
     */
    private final Provider<ManualFlowUseCase> flowUseCaseProvider;

    private final Provider<LegacyVelveTecLicenseUseCase> licenseUseCaseProvider;

    private final Provider<LegacyVelveTecLocationUseCase> locationUseCaseProvider;

    private final Provider<GeolocationUseCase> geolocationUseCaseProvider;

    private final Provider<ManualRequestQueueUseCase> requestQueueUseCaseProvider;

    private final Provider<VelveTecAPI> apiProvider;

    private final Provider<EventBusPublisher> busProvider;

    public Geolocator_MembersInjector(Provider<ManualFlowUseCase> flowUseCaseProvider,
                                      Provider<LegacyVelveTecLicenseUseCase> licenseUseCaseProvider,
                                      Provider<LegacyVelveTecLocationUseCase> locationUseCaseProvider,
                                      Provider<GeolocationUseCase> geolocationUseCaseProvider,
                                      Provider<ManualRequestQueueUseCase> requestQueueUseCaseProvider,
                                      Provider<VelveTecAPI> apiProvider,
                                      Provider<EventBusPublisher> busProvider) {

        this.flowUseCaseProvider = flowUseCaseProvider;
        this.licenseUseCaseProvider = licenseUseCaseProvider;
        this.locationUseCaseProvider = locationUseCaseProvider;
        this.geolocationUseCaseProvider = geolocationUseCaseProvider;
        this.requestQueueUseCaseProvider = requestQueueUseCaseProvider;
        this.apiProvider = apiProvider;
        this.busProvider = busProvider;
    }

    /**
     * Has the same effect as the constructor and adds no checks. A null provider is stored as
     * given and fails only when injectMembers calls get on it.
     */
    public static MembersInjector<Geolocator> create(Provider<ManualFlowUseCase> flowUseCaseProvider,
                                                     Provider<LegacyVelveTecLicenseUseCase> licenseUseCaseProvider,
                                                     Provider<LegacyVelveTecLocationUseCase> locationUseCaseProvider,
                                                     Provider<GeolocationUseCase> geolocationUseCaseProvider,
                                                     Provider<ManualRequestQueueUseCase> requestQueueUseCaseProvider,
                                                     Provider<VelveTecAPI> apiProvider,
                                                     Provider<EventBusPublisher> busProvider) {

        return new Geolocator_MembersInjector(flowUseCaseProvider, licenseUseCaseProvider, locationUseCaseProvider,
                geolocationUseCaseProvider, requestQueueUseCaseProvider, apiProvider, busProvider);
    }

    /**
     * Overwrites the field every time, even with null, and does not check whether it was already
     * set.
     */
    public static void injectFlowUseCase(Geolocator instance, ManualFlowUseCase flowUseCase) {
        instance.flowUseCase = flowUseCase;
    }

    public static void injectLicenseUseCase(Geolocator instance, LegacyVelveTecLicenseUseCase licenseUseCase) {
        instance.licenseUseCase = licenseUseCase;
    }

    public static void injectLocationUseCase(Geolocator instance, LegacyVelveTecLocationUseCase locationUseCase) {
        instance.locationUseCase = locationUseCase;
    }

    public static void injectGeolocationUseCase(Geolocator instance, GeolocationUseCase geolocationUseCase) {
        instance.geolocationUseCase = geolocationUseCase;
    }

    public static void injectRequestQueueUseCase(Geolocator instance, ManualRequestQueueUseCase requestQueueUseCase) {
        instance.requestQueueUseCase = requestQueueUseCase;
    }

    public static void injectApi(Geolocator instance, VelveTecAPI api) {
        instance.api = api;
    }

    /**
     * Runs last in injectMembers, so the bus is assigned only after the six other fields have been
     * set without error.
     */
    public static void injectBus(Geolocator instance, EventBusPublisher bus) {
        instance.bus = bus;
    }

    /**
     * If any get throws, the fields assigned before it keep their new values and the later ones
     * keep their old values. A failed injection therefore leaves the instance partly filled.
     */
    @Override
    public void injectMembers(Geolocator instance) {
        injectFlowUseCase(instance, flowUseCaseProvider.get());
        injectLicenseUseCase(instance, licenseUseCaseProvider.get());
        injectLocationUseCase(instance, locationUseCaseProvider.get());
        injectGeolocationUseCase(instance, geolocationUseCaseProvider.get());
        injectRequestQueueUseCase(instance, requestQueueUseCaseProvider.get());
        injectApi(instance, apiProvider.get());
        injectBus(instance, busProvider.get());
    }
}
