package app.inject;

import dagger.Lazy;

/**
 * Hands a provider on as a Lazy that calls its get() at most once.
 */
public final class b_2 {
    private b_2() {}

    public static Lazy a(d_2 provider) {
        return DoubleCheck.lazyOf(provider);
    }
}
