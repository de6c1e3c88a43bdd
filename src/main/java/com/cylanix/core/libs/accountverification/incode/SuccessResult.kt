/*
 * Token for a successful scan: each read builds the JSON {"result":{}}.
 */
package com.cylanix.core.libs.accountverification.incode

import org.json.JSONObject

object SuccessResult : IncodeTokenProvider {
    override val token: String
        get() = JSONObject(
            mapOf(
                "result" to emptyMap<String, String>()
            )
        ).toString()
}
