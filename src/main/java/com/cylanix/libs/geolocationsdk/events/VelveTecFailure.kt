/*
 * Wraps a VelveTec client Error and an optional message as a flow-aware event that also supplies
 * attributes.
 */
package com.cylanix.libs.geolocationsdk.events

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent
import com.velvetec.client.Error

data class VelveTecFailure(
    val error: Error?,
    val message: String?,
    override val flowIdentifier: FlowIdentifier
) : IAttributeProvider, IFlowAwareEvent {
    /**
     * Only the error's code and message reach gcFailure, and both are null when error is null; the
     * message property is omitted.
     */
    override fun getAttributes(): Map<String, Any?> = mapOf(
            "gcFailure" to mapOf(
                "gcErrorCode" to error?.code,
                "gcErrorMessage" to error?.message
            )
        )

    // The flow identifier is left out of the string form
    override fun toString(): String = "VelveTecFailure(error=$error, message=$message)"
}
