package inject;

import app.inject.Provider;

/**
 * The factory type of the generated event-bus modules: a Provider that builds its value on each
 * get().
 */
public interface Factory<T> extends Provider<T> {}
