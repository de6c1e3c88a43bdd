/*
 * Event carrying a failed legacy license request's data, whether the failure can be retried, and
 * its flow identifier.
 */
package com.cylanix.libs.geolocationsdk.api

import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IFlowAwareEvent

data class LegacyVelveTecLicenseFetchFailed(
    val data: LegacyVelveTecLicenseFetchData,
    val retriableFailure: Boolean,
    override val flowIdentifier: FlowIdentifier
) : IFlowAwareEvent
