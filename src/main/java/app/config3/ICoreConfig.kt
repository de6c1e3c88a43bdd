package app.config3

/**
 * Second name under which callers resolve and use [ConfigProvider].
 */
typealias ICoreConfig = ConfigProvider
