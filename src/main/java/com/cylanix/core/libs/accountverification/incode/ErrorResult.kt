/*
 * Implements IncodeTokenProvider for a failed scan: each read of token builds JSON shaped as
 * {"failure":{"type":…,"message":…}} from result.type and message.
 */
package com.cylanix.core.libs.accountverification.incode

import org.json.JSONObject

data class ErrorResult(
    val result: IncodeIDScanFailureResult,
    val message: String
) : IncodeTokenProvider {
    override val token: String
        get() = JSONObject(
            mapOf(
                "failure" to mapOf(
                    "type" to result.type,
                    "message" to message
                )
            )
        ).toString()
}
