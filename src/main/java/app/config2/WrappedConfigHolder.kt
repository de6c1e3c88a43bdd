package app.config2

/**
 * Exposes coreConfigWrapper and adds no behaviour of its own.
 */
class WrappedConfigHolder(val coreConfigWrapper: Region2) : EnvironmentMarker
