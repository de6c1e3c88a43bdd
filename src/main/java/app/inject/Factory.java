package app.inject;

/**
 * The factory type of the generated modules: a Provider that builds its value on each get().
 */
public interface Factory<T> extends Provider<T> {}
