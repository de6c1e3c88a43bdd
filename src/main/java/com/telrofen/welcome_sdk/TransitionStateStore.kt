/*
 * Keeps one transition state, initially hidden with no action, in a state flow that callers read
 * through getState and replace via updateState.
 */
package com.telrofen.welcome_sdk

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

object TransitionStateStore {
    data class TransitionState(val isShown: Boolean = false, val noConnectivityAction:(() -> Unit)? = null)


    private val stateFlow = MutableStateFlow(TransitionState(
        isShown = false,
        noConnectivityAction = null
    )
    )

    fun getState(): StateFlow<TransitionState> {
        return stateFlow
    }

    @JvmStatic
    fun updateState(newState: TransitionState) {
        // The whole state is replaced, not merged.
        stateFlow.update { newState }
    }
}
