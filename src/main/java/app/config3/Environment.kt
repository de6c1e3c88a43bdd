package app.config3

/**
 * Second name under which callers refer to [Environment2].
 */
typealias Environment = Environment2
