package com.cylanix.libs.geolocationsdk.logging

/**
 * An SDK event that carries the identifier of the flow it belongs to.
 */
interface IFlowAwareEvent {
    val flowIdentifier: FlowIdentifier
}
