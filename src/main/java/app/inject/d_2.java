package app.inject;

/**
 * A ScopedProvider that b_2.a accepts as it is; other providers are wrapped into one first.
 */
public interface d_2<T> extends ScopedProvider<T> {}
