/*
 * Wraps a Retrofit instance: get() takes the Retrofit from its Provider and hands it to
 * SdkModule.providesRetrofitWrapper. The Retrofit Provider is read only inside get(), so building
 * this factory does not obtain a Retrofit.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper;


import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import app.inject.Provider;

public final class SdkModule_ProvidesRetrofitWrapperFactory implements Provider {
    private final SdkModule module;
    private final Provider retrofitProvider;

    public SdkModule_ProvidesRetrofitWrapperFactory(SdkModule sdkModule, Provider retrofitProvider) {
        this.module = sdkModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitWrapper get() {
        // The cast is unchecked at compile time because the Provider is raw; a value that is not a
        // Retrofit throws ClassCastException here.
        return providesRetrofitWrapper(this.module, (Retrofit) this.retrofitProvider.get());
    }

    public static SdkModule_ProvidesRetrofitWrapperFactory create(SdkModule sdkModule, Provider retrofitProvider) {
        return new SdkModule_ProvidesRetrofitWrapperFactory(sdkModule, retrofitProvider);
    }

    public static RetrofitWrapper providesRetrofitWrapper(SdkModule sdkModule, Retrofit retrofit) {
        RetrofitWrapper providesRetrofitWrapper = sdkModule.providesRetrofitWrapper(retrofit);
        Preconditions.checkNotNullFromProvides(providesRetrofitWrapper);
        return providesRetrofitWrapper;
    }
}
