/*
 * Declares the closed set of events, each an immutable value carrying a GeolocationConfig, with
 * FlowIdentifier added where an event belongs to a flow.
 */
package com.cylanix.libs.geolocationsdk.statemanager

import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Being sealed, a when over these events can be exhaustive without an else, so adding a subclass
 * forces every such when to handle it.
 */
sealed class SDKStateManagerEvent {
    /**
     * Every subclass overrides this, so handlers can read the config without casting.
     */
    abstract val config: GeolocationConfig

    data class RequestInitializeAmplitude(override val config: GeolocationConfig) :
        SDKStateManagerEvent()

    data class CompleteInitializeAmplitude(override val config: GeolocationConfig) :
        SDKStateManagerEvent()

    data class RequestProvideSolutionParameters(
        override val config: GeolocationConfig,
        val flowIdentifier: FlowIdentifier
    ) : SDKStateManagerEvent()


    /**
     * Data-class equality compares all four properties, so events differing only in solutionSecret
     * are unequal.
     */
    data class SuccessGettingSolutionParameters(
        override val config: GeolocationConfig,
        val solutionSecret: String,
        val shouldCallLocateUserAction: Boolean,
        val flowIdentifier: FlowIdentifier
    ) : SDKStateManagerEvent()

    data class FailureGettingSolutionParameters(
        override val config: GeolocationConfig,
        val flowIdentifier: FlowIdentifier
    ) : SDKStateManagerEvent()

    data class InvalidateConfigByUserIDChange(override val config: GeolocationConfig) :
        SDKStateManagerEvent()

    data class StopGeolocatingByAppDomainChange(override val config: GeolocationConfig) :
        SDKStateManagerEvent()

    data class RequestLocateUserWithConfigSnapshot(
        override val config: GeolocationConfig,
        val flowIdentifier: FlowIdentifier
    ) : SDKStateManagerEvent()
}
