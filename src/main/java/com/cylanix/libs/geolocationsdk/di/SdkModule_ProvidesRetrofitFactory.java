/*
 * Builds the Retrofit instance for the dependency graph. On each get() it pulls an
 * EventBusPublisher, an IAuthProvider, a GeoUtilsAuthStatusChecker and an IConfigStore from their
 * Providers and passes them to SdkModule.providesRetrofit, which does the construction. This class
 * only orders, casts and null-checks the values. The static providesRetrofit lets a caller supply
 * the four values directly.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;
import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.retrofit.IAuthProvider;
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker;


import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import app.inject.Provider;

public final class SdkModule_ProvidesRetrofitFactory implements Provider {
    private final Provider authProvider;
    private final Provider authStatusCheckerProvider;
    private final Provider configStoreProvider;
    private final Provider eventBusProvider;
    private final SdkModule module;

    /**
     * The argument order is event bus, auth provider, auth status checker, config store. Every
     * Provider is raw, so a swap is caught only at runtime by the casts in get().
     */
    public SdkModule_ProvidesRetrofitFactory(SdkModule sdkModule, Provider eventBusProvider, Provider authProvider, Provider authStatusCheckerProvider, Provider configStoreProvider) {
        this.module = sdkModule;
        this.eventBusProvider = eventBusProvider;
        this.authProvider = authProvider;
        this.authStatusCheckerProvider = authStatusCheckerProvider;
        this.configStoreProvider = configStoreProvider;
    }

    @Override
    public Retrofit get() {
        // All four Providers are queried again, left to right, on every call, and the module's
        // providesRetrofit runs once per call. Any caching has to come from the module or from a
        // wrapping Provider.
        return providesRetrofit(this.module, (EventBusPublisher) this.eventBusProvider.get(), (IAuthProvider) this.authProvider.get(), (GeoUtilsAuthStatusChecker) this.authStatusCheckerProvider.get(), (IConfigStore) this.configStoreProvider.get());
    }

    public static SdkModule_ProvidesRetrofitFactory create(SdkModule sdkModule, Provider eventBusProvider, Provider authProvider, Provider authStatusCheckerProvider, Provider configStoreProvider) {
        return new SdkModule_ProvidesRetrofitFactory(sdkModule, eventBusProvider, authProvider, authStatusCheckerProvider, configStoreProvider);
    }

    public static Retrofit providesRetrofit(SdkModule sdkModule, EventBusPublisher eventBusPublisher, IAuthProvider iAuthProvider, GeoUtilsAuthStatusChecker geoUtilsAuthStatusChecker, IConfigStore iConfigStore) {
        Retrofit providesRetrofit = sdkModule.providesRetrofit(eventBusPublisher, iAuthProvider, geoUtilsAuthStatusChecker, iConfigStore);
        Preconditions.checkNotNullFromProvides(providesRetrofit);
        return providesRetrofit;
    }
}
