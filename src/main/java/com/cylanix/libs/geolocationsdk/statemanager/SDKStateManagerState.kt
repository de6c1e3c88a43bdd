package com.cylanix.libs.geolocationsdk.statemanager

import com.cylanix.libs.geolocationsdk.api.Country
import com.cylanix.libs.geolocationsdk.api.Environment
import com.cylanix.libs.geolocationsdk.featureflagging.SessionlessGeolocationConfig
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * The state of the SDK's state manager. Once the experiment client has started, each state keeps a
 * snapshot of the request it works on: its config, flow identifier and user id.
 */
sealed class SDKStateManagerState {
    /** The state's name, as the SDK's log attributes show it. */
    val name: String
        get() = this::class.java.simpleName

    object Idle : SDKStateManagerState()

    data class ExperimentClientStarting(val environment: Environment, val country: Country) :
        SDKStateManagerState()

    data class ExperimentClientReady(val environment: Environment, val country: Country) :
        SDKStateManagerState()

    data class ExperimentClientStartingWithBufferedRequest(
        val environment: Environment,
        val configSnapshot: SessionlessGeolocationConfig,
        val flowIdentifierSnapshot: FlowIdentifier,
        val userIdSnapshot: String,
    ) : SDKStateManagerState()

    data class GettingSolutionParameters(
        val environment: Environment,
        val configSnapshot: SessionlessGeolocationConfig,
        val flowIdentifierSnapshot: FlowIdentifier,
        val userIdSnapshot: String,
    ) : SDKStateManagerState()

    data class Geolocating(
        val environment: Environment,
        val configSnapshot: SessionlessGeolocationConfig,
        val flowIdentifierSnapshot: FlowIdentifier,
        val userIdSnapshot: String,
    ) : SDKStateManagerState()
}
