/*
 * Flow-aware event for a failed submission, with its reason and whether a retry is possible.
 */
package com.cylanix.libs.geolocationsdk.usecases

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

/**
 * Because errorRule has a default but comes before flowIdentifier, callers who leave it out must
 * pass flowIdentifier by name.
 */
data class FailedToSubmitGeoPacket(
    val reason: SubmitFailure,
    val retriableFailure: Boolean,
    val errorRule: String? = null,
    override val flowIdentifier: FlowIdentifier,
) : IFlowAwareEvent
