/*
 * Supplies, for Dagger, an Observable that emits a RecogManager, created by
 * PreferencesModule.createRecogManagerFlowable. get calls resolveFlowable, which wraps the HTTP
 * client provider in DoubleCheck.lazy and passes it to buildFlowable. buildFlowable asks the
 * module for the Observable and rejects a null result. Each get creates a new Lazy, so the client
 * is fetched at most once through it, and only when the module calls get on it.
 */
package com.telrofen.welcome_sdk.commons.factory;

import com.telrofen.welcome_sdk.commons.RecogManager;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

public final class RecogManagerProvider implements Factory {

    private final PreferencesModule preferencesModule;
    private final Provider httpClientProvider;
    private static int counterB = 1;
    private static int counterA;

    private RecogManagerProvider(PreferencesModule preferencesModule, Provider httpClientProvider) {
        this.preferencesModule = preferencesModule;
        this.httpClientProvider = httpClientProvider;
    }

    /**
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
     * null instead of an Observable.
     */
    private static Observable<RecogManager> buildFlowable(PreferencesModule preferencesModule, Lazy httpClient) {
        counterB = (counterA + 49) % 128;
        Observable<RecogManager> flowable = preferencesModule.createRecogManagerFlowable(httpClient);
        Preconditions.checkNotNullFromProvides(flowable);
        int i = counterB + 63;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return flowable;
    }

    private Observable<RecogManager> resolveFlowable() {
        int i = counterB + 87;
        counterA = i % 128;
        if (i % 2 != 0) {
            buildFlowable(preferencesModule, DoubleCheck.lazy(httpClientProvider));
            throw null;
        }
        // httpClientProvider.get() is not called here. The provider itself is passed through
        // DoubleCheck.lazy to the module.
        return buildFlowable(preferencesModule, DoubleCheck.lazy(httpClientProvider));
    }

    /**
     * This is the only construction route, since the constructor is private. The provider is
     * stored unresolved.
     */
    public static RecogManagerProvider create(PreferencesModule preferencesModule, Provider httpClientProvider) {
        RecogManagerProvider provider = new RecogManagerProvider(preferencesModule, httpClientProvider);
        counterB = (counterA + 111) % 128;
        return provider;
    }

    @Override
    public final Object get() {
        int i = counterB + 113;
        counterA = i % 128;
        if (i % 2 != 0) {
            resolveFlowable();
            throw null;
        }
        return resolveFlowable();
    }
}
