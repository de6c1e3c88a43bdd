/*
 * Runs a state machine that orders the SDK's startup and location work, starting from Idle.
 * Callers feed events through sendEvent, which logs the event and hands it to one handler per
 * event type. Each handler checks the current state and either records a new state snapshot
 * through transitionTo and asks the registered action handlers to do work through callAction, or
 * throws IllegalSDKStateManagerEventException; sendEvent catches that exception and only logs it,
 * so the state stays as it was. Actions and logs both go only to action handlers added with
 * register, so handlers must be registered before events are sent or that output is lost.
 */
package com.cylanix.libs.geolocationsdk.statemanager

import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager
import com.cylanix.libs.geolocationsdk.featureflagging.SessionlessGeolocationConfig
import com.cylanix.libs.geolocationsdk.featureflagging.toSessionlessGeolocationConfig
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

class SDKStateManager(
    private val featureFlagManager: IFeatureFlagManager
) : ISDKStateManager, IAttributeProvider {

    /**
     * Starts as Idle and is replaced only by whole new state objects. Because it is internal and
     * mutable, code in the same module can assign it directly, skipping the transition log.
     */
    internal var state: SDKStateManagerState = SDKStateManagerState.Idle
    /**
     * Callbacks run in the order they were registered. No handler is ever removed.
     */
    private val actionHandlers: MutableList<ISDKStateManagerActionHandler> = mutableListOf()

    override val currentState: SDKStateManagerState
        get() = state

    /**
     * No duplicate check: registering the same handler twice makes it receive every action and log
     * twice.
     */
    override fun register(actionHandler: ISDKStateManagerActionHandler) {
        actionHandlers.add(actionHandler)
    }

    /**
     * Read at call time, so the attribute always reflects the state at the moment logging asks for
     * it.
     */
    override fun getAttributes(): Map<String, Any> = mapOf("sdkState" to state.name)

    override fun sendEvent(event: SDKStateManagerEvent) {
        // Logged before dispatch, so "currentState" is the state the event arrives in, not the one
        // it leads to.
        log(
            //State Manager Received Event
            "State Manager Received Event",
            mapOf("currentState" to state.toString(), "event" to event.toString())
        )
        // Only the illegal-event exception is caught here; anything thrown by the feature flag
        // manager or by an action handler propagates to the caller of sendEvent.
        try {
            when (event) {
                is SDKStateManagerEvent.RequestInitializeAmplitude -> handleRequestInitializeAmplitudeEvent(
                    event
                )

                is SDKStateManagerEvent.CompleteInitializeAmplitude -> handleCompleteInitializeAmplitudeEvent(
                    event
                )

                is SDKStateManagerEvent.RequestLocateUserWithConfigSnapshot -> handleRequestLocateUserWithConfigSnapshotEvent(
                    event
                )

                is SDKStateManagerEvent.SuccessGettingSolutionParameters -> handleSuccessGettingSolutionParametersEvent(
                    event
                )

                is SDKStateManagerEvent.FailureGettingSolutionParameters -> handleFailureGettingSolutionParametersEvent(
                    event
                )

                is SDKStateManagerEvent.RequestProvideSolutionParameters -> handleRequestProvideSolutionParameters(
                    event
                )

                is SDKStateManagerEvent.StopGeolocatingByAppDomainChange -> handleStopGeolocatingByAppDomainChange(
                    event
                )

                is SDKStateManagerEvent.InvalidateConfigByUserIDChange -> handleInvalidateConfigByUserIDChange(
                    event
                )
            }
        } catch (e: IllegalSDKStateManagerEventException) {
            // An event that is not allowed in the current state is reported and otherwise ignored:
            // no transition happens and no action is sent.
            handleIllegalStateManagerEventException(e)
        }
    }

    /**
     * Accepted in every state with no check, so it also discards any buffered or in-progress
     * request and restarts from ExperimentClientStarting.
     */
    private fun handleRequestInitializeAmplitudeEvent(
        event: SDKStateManagerEvent.RequestInitializeAmplitude
    ) {
        // The state is set before initialization starts. If initializeAmplitude reports completion
        // synchronously, the resulting CompleteInitializeAmplitude event then finds
        // ExperimentClientStarting and is accepted.
        transitionTo(
            SDKStateManagerState.ExperimentClientStarting(
                event.config.environment,
                event.config.country
            )
        )
        featureFlagManager.initializeAmplitude(event.config)
    }

    private fun handleCompleteInitializeAmplitudeEvent(
        event: SDKStateManagerEvent.CompleteInitializeAmplitude
    ) {
        // Completion only makes sense while starting. With nothing buffered the machine simply
        // becomes ready; with a buffered request it replays that request at once.
        when (state) {
            is SDKStateManagerState.ExperimentClientStarting -> {
                transitionTo(
                    SDKStateManagerState.ExperimentClientReady(
                        event.config.environment,
                        event.config.country
                    )
                )
            }

            is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest -> {
                // The config and flow identifier come from the snapshot stored when the locate
                // request was buffered, not from the completion event.
                val stateSnapshot = state as? SDKStateManagerState.ExperimentClientStartingWithBufferedRequest
                val stateSnapshotConfig = stateSnapshot?.configSnapshot as SessionlessGeolocationConfig
                val stateSnapshotFlowIdentifier = (state as SDKStateManagerState.ExperimentClientStartingWithBufferedRequest).flowIdentifierSnapshot

                // The flag is read now, at completion time, not when the request was buffered. The
                // flag may only be readable once the client has started.
                if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
                    // The user id comes from the completion event's session, not from the buffered
                    // snapshot's user id, and falls back to "NO_ID" when there is no session.
                    transitionTo(
                        SDKStateManagerState.GettingSolutionParameters(
                            stateSnapshotConfig.environment,
                            stateSnapshotConfig,
                            stateSnapshotFlowIdentifier,
                            event.config.session?.userId ?: "NO_ID"
                        )
                    )
                    // The last argument is true here and in the ready path below, and false only
                    // when solution parameters are requested from Geolocating.
                    callAction(
                        SDKStateManagerAction.CallSolutionParameters(
                            stateSnapshotConfig,
                            stateSnapshotFlowIdentifier,
                            event.config.session?.userId ?: "NO_ID",
                            true
                        )
                    )
                } else {
                    // Legacy path: with the flag off, the buffered request skips solution
                    // parameters and goes straight to geolocating.
                    transitionTo(
                        SDKStateManagerState.Geolocating(
                            stateSnapshotConfig.environment,
                            stateSnapshotConfig,
                            stateSnapshotFlowIdentifier,
                            event.config.session?.userId ?: "NO_ID"
                        )
                    )
                    callAction(
                        SDKStateManagerAction.CallLocateUser(
                            stateSnapshotConfig,
                            stateSnapshotFlowIdentifier
                        )
                    )
                }
            }

            is SDKStateManagerState.Idle,
            is SDKStateManagerState.ExperimentClientReady,
            is SDKStateManagerState.Geolocating,
            is SDKStateManagerState.GettingSolutionParameters,
                -> throw IllegalSDKStateManagerEventException(state, event)
        }
    }

    /**
     * Handles the same request differently depending on how far startup has got: it runs it now,
     * buffers it, restarts it, or only updates the snapshot.
     */
    private fun handleRequestLocateUserWithConfigSnapshotEvent(
        event: SDKStateManagerEvent.RequestLocateUserWithConfigSnapshot,
    ) {
        when (state) {
            is SDKStateManagerState.ExperimentClientReady -> {
                // On the V2 path no ClearLocationAndSolutionParameters action is sent, even when
                // the flow identifier has force set; only the legacy branch below clears.
                if (featureFlagManager.getFeatureFlagValue(FeatureFlag.UseGeolocationServiceV2).asBoolean) {
                    transitionTo(
                        SDKStateManagerState.GettingSolutionParameters(
                            event.config.environment,
                            event.config.toSessionlessGeolocationConfig(),
                            event.flowIdentifier,
                            event.config.session?.userId ?: "NO_ID"
                        )
                    )
                    callAction(
                        SDKStateManagerAction.CallSolutionParameters(
                            event.config.toSessionlessGeolocationConfig(),
                            event.flowIdentifier,
                            event.config.session?.userId ?: "NO_ID",
                            true
                        )
                    )
                } else {
                    // With force set, stored results are cleared before the new locate call, so
                    // the call cannot be answered from old data.
                    if (event.flowIdentifier.force) {
                        callAction(
                            SDKStateManagerAction.ClearLocationAndSolutionParameters(
                                event.config
                            )
                        )
                    }
                    transitionTo(
                        SDKStateManagerState.Geolocating(
                            event.config.environment,
                            event.config.toSessionlessGeolocationConfig(),
                            event.flowIdentifier,
                            event.config.session?.userId ?: "NO_ID"
                        )
                    )
                    callAction(
                        SDKStateManagerAction.CallLocateUser(
                            event.config.toSessionlessGeolocationConfig(),
                            event.flowIdentifier
                        )
                    )
                }
            }

            is SDKStateManagerState.ExperimentClientStarting,
            is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest,
                -> {
                // The clear happens immediately, even though the locate itself is deferred. A
                // second request while starting overwrites the first buffered one, so only the
                // latest request is replayed when startup completes.
                if (event.flowIdentifier.force) {
                    callAction(
                        SDKStateManagerAction.ClearLocationAndSolutionParameters(
                            event.config
                        )
                    )
                }
                transitionTo(
                    SDKStateManagerState.ExperimentClientStartingWithBufferedRequest(
                        event.config.environment,
                        event.config.toSessionlessGeolocationConfig(),
                        event.flowIdentifier,
                        event.config.session?.userId ?: "NO_ID"
                    )
                )
            }

            is SDKStateManagerState.Geolocating -> {
                // A new request while geolocating replaces the snapshot and issues a fresh
                // CallLocateUser; the earlier call is not cancelled here.
                if (event.flowIdentifier.force) {
                    callAction(
                        SDKStateManagerAction.ClearLocationAndSolutionParameters(
                            event.config
                        )
                    )
                }
                transitionTo(
                    SDKStateManagerState.Geolocating(
                        event.config.environment,
                        event.config.toSessionlessGeolocationConfig(),
                        event.flowIdentifier,
                        event.config.session?.userId ?: "NO_ID"
                    )
                )
                callAction(
                    SDKStateManagerAction.CallLocateUser(
                        event.config.toSessionlessGeolocationConfig(), event.flowIdentifier
                    )
                )
            }

            is SDKStateManagerState.GettingSolutionParameters -> {
                transitionTo(
                    SDKStateManagerState.GettingSolutionParameters(
                        event.config.environment,
                        event.config.toSessionlessGeolocationConfig(),
                        event.flowIdentifier,
                        event.config.session?.userId ?: "NO_ID"
                    )
                )
            }

            is SDKStateManagerState.Idle -> throw IllegalSDKStateManagerEventException(
                state,
                event
            )
        }
    }

    /**
     * Example flow: Idle, then RequestInitializeAmplitude gives ExperimentClientStarting. A locate
     * request buffers it, and completion with the flag on gives GettingSolutionParameters plus
     * CallSolutionParameters. This success then gives Geolocating, PostSolutionSecretAvailable
     * and, when requested, CallLocateUser.
     */
    private fun handleSuccessGettingSolutionParametersEvent(
        event: SDKStateManagerEvent.SuccessGettingSolutionParameters
    ) {
        when (state) {
            is SDKStateManagerState.GettingSolutionParameters -> {

                // All three values come from the state snapshot, not from the event, so the user
                // id carried forward is the one captured when parameters were requested.
                val stateSnapshotConfig = (state as SDKStateManagerState.GettingSolutionParameters).configSnapshot
                val stateSnapshotFlowIdentifier = (state as SDKStateManagerState.GettingSolutionParameters).flowIdentifierSnapshot
                val userID = (state as SDKStateManagerState.GettingSolutionParameters).userIdSnapshot

                // The transition happens before the actions, so a handler that reacts to them by
                // sending another event sees Geolocating.
                transitionTo(
                    SDKStateManagerState.Geolocating(
                        stateSnapshotConfig.environment,
                        stateSnapshotConfig,
                        stateSnapshotFlowIdentifier,
                        userID
                    )
                )

                callAction(
                    SDKStateManagerAction.PostSolutionSecretAvailable(
                        solutionSecret = event.solutionSecret,
                        stateSnapshotConfig,
                        stateSnapshotFlowIdentifier
                    )
                )

                if (event.shouldCallLocateUserAction) {
                    callAction(
                        SDKStateManagerAction.CallLocateUser(
                            stateSnapshotConfig,
                            stateSnapshotFlowIdentifier
                        )
                    )
                }
            }

            is SDKStateManagerState.Idle,
            is SDKStateManagerState.ExperimentClientReady,
            is SDKStateManagerState.ExperimentClientStarting,
            is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest,
            is SDKStateManagerState.Geolocating,
                -> throw IllegalSDKStateManagerEventException(state, event)
        }
    }

    /**
     * Falls back to ready with the event's environment and country, so a later locate request can
     * retry. The failed request's snapshot is dropped.
     */
    private fun handleFailureGettingSolutionParametersEvent(
        event: SDKStateManagerEvent.FailureGettingSolutionParameters
    ) {
        when (state) {
            is SDKStateManagerState.GettingSolutionParameters -> {
                transitionTo(
                    SDKStateManagerState.ExperimentClientReady(
                        event.config.environment,
                        event.config.country
                    )
                )
            }

            is SDKStateManagerState.Idle,
            is SDKStateManagerState.ExperimentClientReady,
            is SDKStateManagerState.ExperimentClientStarting,
            is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest,
            is SDKStateManagerState.Geolocating,
                -> throw IllegalSDKStateManagerEventException(state, event)
        }
    }

    /**
     * Only valid mid-location: it keeps the current config and flow identifier but takes the user
     * id from the event.
     */
    private fun handleRequestProvideSolutionParameters(
        event: SDKStateManagerEvent.RequestProvideSolutionParameters
    ) {
        when (state) {
            is SDKStateManagerState.Geolocating -> {
                val stateSnapshotConfig = (state as SDKStateManagerState.Geolocating).configSnapshot
                val stateSnapshotFlowIdentifier = (state as SDKStateManagerState.Geolocating).flowIdentifierSnapshot

                transitionTo(
                    SDKStateManagerState.GettingSolutionParameters(
                        stateSnapshotConfig.environment,
                        stateSnapshotConfig,
                        stateSnapshotFlowIdentifier,
                        event.config.session?.userId ?: "NO_ID"
                    )
                )
                callAction(
                    SDKStateManagerAction.CallSolutionParameters(
                        stateSnapshotConfig,
                        stateSnapshotFlowIdentifier,
                        event.config.session?.userId ?: "NO_ID",
                        false
                    )
                )
            }

            is SDKStateManagerState.Idle,
            is SDKStateManagerState.ExperimentClientReady,
            is SDKStateManagerState.ExperimentClientStarting,
            is SDKStateManagerState.GettingSolutionParameters,
            is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest,
                -> throw IllegalSDKStateManagerEventException(state, event)
        }
    }

    /**
     * Both active states return to ready with the environment and country of the snapshot being
     * dropped. No action is sent, so handlers are not told to stop anything here.
     */
    private fun handleStopGeolocatingByAppDomainChange(
        event: SDKStateManagerEvent.StopGeolocatingByAppDomainChange
    ) {
        when (state) {
            is SDKStateManagerState.GettingSolutionParameters -> {
                transitionTo(
                    SDKStateManagerState.ExperimentClientReady(
                        (state as SDKStateManagerState.GettingSolutionParameters).environment,
                        (state as SDKStateManagerState.GettingSolutionParameters).configSnapshot.country
                    )
                )
            }

            is SDKStateManagerState.Geolocating -> {
                transitionTo(
                    SDKStateManagerState.ExperimentClientReady(
                        (state as SDKStateManagerState.Geolocating).environment,
                        (state as SDKStateManagerState.Geolocating).configSnapshot.country
                    )
                )
            }

            is SDKStateManagerState.Idle,
            is SDKStateManagerState.ExperimentClientReady,
            is SDKStateManagerState.ExperimentClientStarting,
            is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest,
                -> throw IllegalSDKStateManagerEventException(state, event)
        }
    }

    /**
     * The same as the app domain stop for active states, but a buffered request is also dropped by
     * going back to ExperimentClientStarting. That state uses the event's config, so the later
     * completion moves straight to ready with nothing to replay.
     */
    private fun handleInvalidateConfigByUserIDChange(
        event: SDKStateManagerEvent.InvalidateConfigByUserIDChange
    ) {
        when (state) {
            is SDKStateManagerState.GettingSolutionParameters -> {
                transitionTo(
                    SDKStateManagerState.ExperimentClientReady(
                        (state as SDKStateManagerState.GettingSolutionParameters).environment,
                        (state as SDKStateManagerState.GettingSolutionParameters).configSnapshot.country
                    )
                )
            }

            is SDKStateManagerState.Geolocating -> {
                transitionTo(
                    SDKStateManagerState.ExperimentClientReady(
                        (state as SDKStateManagerState.Geolocating).environment,
                        (state as SDKStateManagerState.Geolocating).configSnapshot.country
                    )
                )
            }

            is SDKStateManagerState.ExperimentClientStartingWithBufferedRequest -> {
                transitionTo(
                    SDKStateManagerState.ExperimentClientStarting(
                        event.config.environment,
                        event.config.country
                    )
                )
            }

            is SDKStateManagerState.Idle,
            is SDKStateManagerState.ExperimentClientReady,
            is SDKStateManagerState.ExperimentClientStarting,
                -> throw IllegalSDKStateManagerEventException(state, event)
        }

    }


    /**
     * Logs before assigning, so "fromState" is the old state. A transition to an equal state is
     * still logged and still replaces the object.
     */
    internal fun transitionTo(transitionState: SDKStateManagerState) {
        log(
            //Transitioned State
            "Transitioned State",
            mapOf(
                "fromState" to state.toString(),
                "toState" to transitionState.toString()
            )
        )
        state = transitionState
    }

    /**
     * Reports the rejected state and event through the action handlers' log callback; with no
     * handlers registered the rejection leaves no trace.
     */
    internal fun handleIllegalStateManagerEventException(e: IllegalSDKStateManagerEventException) {
        //IllegalSDKStateManagerEventException
        log(
            "IllegalSDKStateManagerEventException",
            mapOf(
                "fromState" to e.fromState.toString(),
                "toEvent" to e.event.toString()
            )
        )
    }


    /**
     * Delivery is synchronous, in registration order, on the caller's thread. If a handler throws,
     * later handlers do not receive the action.
     */
    private fun callAction(action: SDKStateManagerAction) =
        actionHandlers.forEach { it.handleSDKStateManagerAction(action) }

    /**
     * Log output is routed through the same action handlers instead of a logger held by this
     * class.
     */
    private fun log(name: String, paramsMap: Map<String, String>) =
        actionHandlers.forEach { it.handleSDKStateManagerLog(name, paramsMap) }
}
