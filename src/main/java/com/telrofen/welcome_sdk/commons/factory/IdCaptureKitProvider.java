/*
 * Supplies, for Dagger, an Observable that yields an IdCaptureKit built by an IdCaptureKitLoader.
 * get calls resolveKit, which wraps the HTTP client provider in DoubleCheck.lazy and passes it to
 * buildKit. buildKit asks the loader for the Observable and rejects a null result. Each get builds
 * a fresh Observable and a fresh Lazy wrapper, so the client is resolved at most once through that
 * Lazy, when the loader first uses it.
 */
package com.telrofen.welcome_sdk.commons.factory;

import com.telrofen.recogkit.IdCaptureKit;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

/**
 * Supplies the value returned by loader.createKitAsync, typed Observable<IdCaptureKit>, rather than a
 * kit instance.
 */
public final class IdCaptureKitProvider implements Factory {

    private static int counterA = 1;
    private static int counterD;
    private final IdCaptureKitLoader loader;
    /**
     * Held unresolved, so only the loader decides whether and when the client is fetched.
     */
    private final Provider httpClientProvider;

    private Observable<IdCaptureKit> resolveKit() {
        int i = counterD + 15;
        counterA = i % 128;
        if (i % 2 == 0) {
            buildKit(loader, DoubleCheck.lazy(httpClientProvider));
            throw null;
        }
        // The HTTP client provider is not resolved here. It is passed through DoubleCheck.lazy to the
        // loader.
        return buildKit(loader, DoubleCheck.lazy(httpClientProvider));
    }

    /**
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if the loader returns
     * null rather than an Observable.
     */
    private static Observable<IdCaptureKit> buildKit(IdCaptureKitLoader loader, Lazy httpClient) {
        counterA = (counterD + 39) % 128;
        Observable<IdCaptureKit> kit = loader.createKitAsync(httpClient);
        Preconditions.checkNotNullFromProvides(kit);
        counterA = (counterD + 57) % 128;
        return kit;
    }

    private IdCaptureKitProvider(IdCaptureKitLoader loader, Provider httpClientProvider) {
        this.loader = loader;
        this.httpClientProvider = httpClientProvider;
    }

    /**
     * This is the only way to build an instance, since the constructor is private.
     */
    public static IdCaptureKitProvider create(IdCaptureKitLoader loader, Provider httpClientProvider) {
        IdCaptureKitProvider provider = new IdCaptureKitProvider(loader, httpClientProvider);
        int i = counterD + 119;
        counterA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return provider;
    }

    @Override
    public final Object get() {
        counterD = (counterA + 5) % 128;
        Observable<IdCaptureKit> kit = resolveKit();
        int i = counterD + 25;
        counterA = i % 128;
        if (i % 2 == 0) {
            int i1 = 84 / 0;
        }
        return kit;
    }
}
