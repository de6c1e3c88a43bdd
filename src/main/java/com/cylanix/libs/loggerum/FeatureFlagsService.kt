package com.cylanix.libs.loggerum

import com.cylanix.libs.loggerum.contract.LogLevel

/**
 * Service for managing feature flags that control remote logging behavior.
 * Fetches flags once from a hosted JSON endpoint and caches them.
 */
internal class FeatureFlagsService : FeatureFlagsProvider {

    companion object {
        // Fallback used when flags cannot be fetched: only ERROR and CRITICAL are enabled
        val DEFAULT_FLAGS: Map<LogLevel, Boolean> = mapOf(
            LogLevel.DEBUG to false,
            LogLevel.INFO to false,
            LogLevel.WARN to false,
            LogLevel.ERROR to true,
            LogLevel.CRITICAL to true,
        )
    }

    @Volatile
    private var cachedFlags: Map<LogLevel, Boolean> = DEFAULT_FLAGS

    @Volatile
    private var flagsLoaded: Boolean = false

    /**
     * Fetch feature flags from the hosted endpoint, falling back to DEFAULT_FLAGS silently.
     * Suspends until fetch completes. Skips network call if already loaded.
     */
    override suspend fun fetchFlags(): Map<LogLevel, Boolean> {
        // Once loaded, the cache is returned, so the endpoint is hit at most once per successful
        // load.
        if (flagsLoaded) return cachedFlags

        // The fetcher returns defaults on failure, so a failed fetch is cached too and not
        // retried.
        val fetched = FeatureFlagsFetcher.fetch()
        cachedFlags = fetched
        // This is written after cachedFlags, so a reader that sees true also sees the fetched map.
        flagsLoaded = true
        return fetched
    }

    override fun isInfoLogsEnabled(level: LogLevel): Boolean = cachedFlags[level] ?: false
}
