package inject

/**
 * The factories name app.inject.ScopedProvider here without its type argument.
 */
typealias ScopedProvider = app.inject.ScopedProvider<*>
