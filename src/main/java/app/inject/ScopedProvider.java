package app.inject;

/**
 * Adds no members to javax.inject.Provider; DoubleCheck implements it.
 */
public interface ScopedProvider<T> extends javax.inject.Provider<T> {}
