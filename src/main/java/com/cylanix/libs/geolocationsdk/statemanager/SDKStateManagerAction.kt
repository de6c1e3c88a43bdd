package com.cylanix.libs.geolocationsdk.statemanager

import com.cylanix.libs.geolocationsdk.config.GeolocationConfig
import com.cylanix.libs.geolocationsdk.featureflagging.SessionlessGeolocationConfig
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier

/**
 * Describes an action performed by the state manager when handling an event.
 */
sealed class SDKStateManagerAction {

    /**
     * An action to call solution parameters.
     *
     * @param config config instance to use
     * @param flowIdentifier flow identifier to use for correlating requests
     * @param userId the unique identifier of the user
     * @param shouldCallLocateUserAction determines if locate user action should be handled
     */
    data class CallSolutionParameters(
        val config: SessionlessGeolocationConfig,
        val flowIdentifier: FlowIdentifier,
        val userId: String,
        val shouldCallLocateUserAction: Boolean = false
    ) : SDKStateManagerAction()

    /**
     * An action to call locate user.
     *
     * @param config config instance to use
     * @param flowIdentifier flow identifier to use for correlating requests
     */
    data class CallLocateUser(
        val config: SessionlessGeolocationConfig,
        val flowIdentifier: FlowIdentifier
    ) : SDKStateManagerAction()

    /**
     * An action to reset location service and solution parameters.
     *
     * @param config config instance to use
     */
    data class ClearLocationAndSolutionParameters(
        val config: GeolocationConfig
    ) : SDKStateManagerAction()

    /**
     * An action signalling that a solution secret is available to post.
     *
     * @param solutionSecret the available solution secret
     * @param config config instance to use
     * @param flowIdentifier flow identifier to use for correlating requests
     */
    data class PostSolutionSecretAvailable(
        val solutionSecret: String,
        val config: SessionlessGeolocationConfig,
        val flowIdentifier: FlowIdentifier
    ) : SDKStateManagerAction()
}
