package com.cylanix.libs.geolocationsdk.statemanager

/**
 * Receives what the state manager does: the actions it decides on and the log entries it writes.
 */
interface ISDKStateManagerActionHandler {
    fun handleSDKStateManagerAction(action: SDKStateManagerAction)

    fun handleSDKStateManagerLog(name: String, properties: Map<String, String>)
}
