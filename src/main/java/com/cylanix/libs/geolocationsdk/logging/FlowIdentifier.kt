/*
 * Tags a flow with a reason and a random UUID, both exposed as log attributes.
 */
package com.cylanix.libs.geolocationsdk.logging

import java.util.UUID

data class FlowIdentifier(
    var reason: String,
    val force: Boolean = false
) : IAttributeProvider {
    /**
     * Declared in the body, so equals ignores it and copy draws a new one.
     */
    val flowUUID: String = UUID.randomUUID().toString()

    override fun getAttributes(): Map<String, Any?> {
        // Add other key/value pairs as necessary here
        return mapOf(
            "reason" to reason,
            "flowUUID" to flowUUID
        )
    }
}
