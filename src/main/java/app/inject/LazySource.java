package app.inject;

/**
 * A ScopedProvider that Lazies.lazyOf accepts as it is; other providers are wrapped into one first.
 */
public interface LazySource<T> extends ScopedProvider<T> {}
