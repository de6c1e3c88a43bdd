/*
 * Pairs a callback name with a custom module status and serializes both to JSON text.
 */
package com.telrofen.welcome_sdk.data.remote

import com.telrofen.welcome_sdk.results.CustomModuleStatus
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ProcessCustomModuleRequest(
    val callbackName: String,
    val status: CustomModuleStatus
) {
    /**
     * Uses the caller's Json settings with this class's generated serializer.
     */
    fun encodeToJsonString(
        json: Json
    ) = json.encodeToString(serializer(), this)
}
