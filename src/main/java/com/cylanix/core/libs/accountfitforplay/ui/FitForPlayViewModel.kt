package com.cylanix.core.libs.accountfitforplay.ui

import com.cylanix.core.libs.accountcommon.configuration.ConfigurationStore
import com.cylanix.core.libs.accountcommon.configuration.DefaultAccountCommonConfiguration
import com.cylanix.core.libs.accountcommon.configuration.EnabledConfiguration
import com.cylanix.core.libs.accountcommon.configuration.FitForPlayConfiguration
import com.cylanix.core.libs.accountfitforplay.FitForPlayRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Each mutable flow comes with its read-only view, so provider() wires both and callers can supply
 * their own.
 */
internal class FitForPlayViewModel(
    val configurationStore: ConfigurationStore,
    val coroutineScope: CoroutineScope,
    val resultEvents: MutableSharedFlow<Unit>,
    val results: SharedFlow<Unit>,
    val state: MutableStateFlow<FitForPlayConfiguration?>,
    val stateFlow: StateFlow<FitForPlayConfiguration?>
) {

    fun load() {
        coroutineScope.launch {
            val config = configurationStore.get().configuration.fitForPlay
            // Enabled shows the screen. Default emits a result event straight away, which closes
            // it.
            when (config) {
                is EnabledConfiguration -> state.emit(config)
                DefaultAccountCommonConfiguration -> resultEvents.emit(Unit)
            }
        }
    }

    /**
     * Emits a result event on the coroutine scope; the activity collects it to finish.
     */
    fun onResult(result: FitForPlayRepository) {
        coroutineScope.launch {
            resultEvents.emit(Unit)
        }
    }

    companion object {

        fun provider(): FitForPlayViewModel {
            // Null until load emits an enabled configuration.
            val state = MutableStateFlow<FitForPlayConfiguration?>(null)
            // replay = 1 keeps the last event for a collector that subscribes after it was
            // emitted.
            val resultEvents = MutableSharedFlow<Unit>(replay = 1)
            return FitForPlayViewModel(
                configurationStore = ConfigurationStore.instance,
                coroutineScope = MainScope(),
                resultEvents = resultEvents,
                results = resultEvents.asSharedFlow(),
                state = state,
                stateFlow = state.asStateFlow(),
            )
        }
    }
}
