package com.cylanix.libs.loggerum

import com.cylanix.libs.loggerum.contract.LogLevel

/**
 * Tells whether logs of a level are reported.
 */
interface FeatureFlagsProvider {
    fun isInfoLogsEnabled(level: LogLevel): Boolean

    suspend fun fetchFlags(): Map<LogLevel, Boolean>
}
