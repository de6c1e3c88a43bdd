package app.inject;

import dagger.Lazy;

/**
 * Hands a provider on as a Lazy that calls its get() at most once.
 */
public final class Lazies {
    private Lazies() {}

    public static Lazy lazyOf(LazySource provider) {
        return DoubleCheck.lazyOf(provider);
    }
}
