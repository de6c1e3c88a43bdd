package com.cylanix.libs.geolocationsdk.statemanager

/**
 * The SDK's state machine: events go in, and the actions it decides on go to the registered
 * handlers.
 */
interface ISDKStateManager : com.cylanix.libs.geolocationsdk.logging.IAttributeProvider {
    val currentState: SDKStateManagerState

    fun register(actionHandler: ISDKStateManagerActionHandler)

    fun sendEvent(event: SDKStateManagerEvent)
}
