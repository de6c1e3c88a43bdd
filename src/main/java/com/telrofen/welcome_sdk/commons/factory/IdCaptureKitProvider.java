package com.telrofen.welcome_sdk.commons.factory;

import com.telrofen.recogkit.IdCaptureKit;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

/**
 * Supplies the value returned by loader.createKitAsync, typed Observable<IdCaptureKit>, rather than a
 * kit instance.
 */
public final class IdCaptureKitProvider implements sb.c_2 {

    private static int counterA = 1;
    private static int counterD;
    private final IdCaptureKitLoader loader;
    private final sb.d_2 httpClientProvider;

    private Observable<IdCaptureKit> resolveKit() {
        int i = counterD + 15;
        counterA = i % 128;
        if (i % 2 == 0) {
            buildKit(loader, sb.b_2.a(httpClientProvider));
            throw null;
        }
        // The HTTP client provider is not resolved here. It is passed through sb.b_2.a to the
        // loader.
        return buildKit(loader, sb.b_2.a(httpClientProvider));
    }

    private static Observable<IdCaptureKit> buildKit(IdCaptureKitLoader loader, rb.a_2 httpClient) {
        counterA = (counterD + 39) % 128;
        Observable<IdCaptureKit> kit = loader.createKitAsync(httpClient);
        Preconditions.checkNotNullFromProvides(kit);
        counterA = (counterD + 57) % 128;
        return kit;
    }

    private IdCaptureKitProvider(IdCaptureKitLoader loader, sb.d_2 httpClientProvider) {
        this.loader = loader;
        this.httpClientProvider = httpClientProvider;
    }

    /**
     * The constructor is private, so instances come only from this method.
     */
    public static IdCaptureKitProvider create(IdCaptureKitLoader loader, sb.d_2 httpClientProvider) {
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
