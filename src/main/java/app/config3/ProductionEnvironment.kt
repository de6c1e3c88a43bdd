package app.config3

/**
 * Second name under which callers refer to [LiveEnvironment], the production environment.
 */
typealias ProductionEnvironment = LiveEnvironment
