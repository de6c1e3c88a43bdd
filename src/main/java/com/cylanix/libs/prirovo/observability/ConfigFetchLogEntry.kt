/*
 * Log event for a config fetch outcome; the secondary constructor derives the level, message and
 * attributes from the endpoint, the code and the result type.
 */
package com.cylanix.libs.prirovo.observability

import com.cylanix.libs.loggerum.contract.LogLevel

class ConfigFetchLogEntry(
    level: LogLevel,
    message: String,
    attributes: Map<String, *>?,
) : LogEvent(level, message, attributes) {
    /**
     * For example, FAILURE with code 500 gives WARN and "Config fetching failed", and isVipUser is
     * true only when the raw, unencoded endpoint contains lowercase vip.
     */
    constructor(endpoint: String, code: Int, resultType: FetchResultType) : this(
        level = when (resultType) {
            FetchResultType.SUCCESS -> LogLevel.INFO
            FetchResultType.FAILURE -> LogLevel.WARN
        },
        message = when (resultType) {
            FetchResultType.SUCCESS -> "Config fetching succeeded"
            FetchResultType.FAILURE -> "Config fetching failed"
        },
        attributes = mapOf(
            "endpoint" to UrlUtils.safeEncodedPath(endpoint),
            "code" to code,
            "isVipUser" to endpoint.contains("vip")
        ),
    )

    enum class FetchResultType {
        SUCCESS, FAILURE
    }
}
