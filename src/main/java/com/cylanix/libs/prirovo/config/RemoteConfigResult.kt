/*
 * Holds a fetched body and status; null and -1 mean no response.
 */
package com.cylanix.libs.prirovo.config

internal data class RemoteConfigResult(
    val config: String? = null,
    val statusCode: Int = -1,
)
