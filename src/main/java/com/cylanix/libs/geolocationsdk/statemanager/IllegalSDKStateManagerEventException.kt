package com.cylanix.libs.geolocationsdk.statemanager

/**
 * An exception thrown when an invalid event occurs in a given state.
 */
internal data class IllegalSDKStateManagerEventException(
    val fromState: SDKStateManagerState,
    val event: SDKStateManagerEvent
) : Exception()
