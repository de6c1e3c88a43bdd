/*
 * Keeps a screen's UI state in a StateFlow and tells subclasses about each change made through
 * updateUiState by passing the old and new values to onUiStateUpdated. Calling start once hooks a
 * Lifecycle so its resume and pause events reach the overridable onResume and onPause. Closing the
 * screen is handed off to an optional actions handler.
 */
package com.telrofen.welcome_sdk.ui.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.modules.BaseModule
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

// BaseViewModel.kt — Abstract base ViewModel exposing MutableStateFlow for UI state and lifecycle handling
abstract class BaseViewModel<State>(
    initialState: State,
    private val baseModel: BaseModule? = null,
    private val activityActionsHandler: ActivityActionsHandler? = null,
) : ViewModel() {

    val _state = MutableStateFlow(initialState)
    val state: StateFlow<State> = _state
    /**
     * Never reset, so only the Lifecycle from the first start call is ever observed.
     */
    private var started = false

    /**
     * False whenever no module was supplied.
     */
    val isNonUiMode get() = baseModel != null && baseModel.isNonUiMode

    fun updateUiState(updateAction: (current: State) -> State) {
        // Captured before the update so the hook can compare the before and after values.
        val oldState = _state.value
        _state.update(updateAction)
        // newState is read back from the flow rather than taken from the lambda's result.
        onUiStateUpdated(oldState = oldState, newState = _state.value)
    }

    fun optionallyCloseScreen() {
        // Does nothing if no handler or no close action is set.
        activityActionsHandler?.closeScreenAction?.invoke()
    }

    fun start(lifecycle: Lifecycle) {
        // Guards against adding a second observer, which would fire each hook twice per event.
        if (!started) {
            started = true
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    this@BaseViewModel.onResume()
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                    this@BaseViewModel.onPause()
                }
            })
        }
    }

    open fun onResume() {}

    open fun onPause() {}

    /**
     * Runs after every updateUiState call, even when the new state equals the old one.
     */
    open fun onUiStateUpdated(oldState: State, newState: State) {}
}
