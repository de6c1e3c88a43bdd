package app.inject;

/**
 * A ScopedProvider that a factory implements; DoubleCheck wraps one so that its get() runs once.
 */
public interface Provider<T> extends ScopedProvider<T> {}
