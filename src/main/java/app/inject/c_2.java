package app.inject;

/**
 * The factory type of the generated modules: a Provider that builds its value on each get().
 */
public interface c_2<T> extends Provider<T> {}
