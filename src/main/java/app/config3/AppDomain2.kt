package app.config3

/**
 * Second name under which callers refer to [AppDomain].
 */
typealias AppDomain2 = AppDomain
