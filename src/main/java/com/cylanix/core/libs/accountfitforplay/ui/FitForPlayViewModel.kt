/*
 * Loads the fit-for-play configuration for the screen and passes on the user's answer. load()
 * publishes an enabled configuration to the state flow. For the default configuration it emits a
 * result event at once, so the activity closes. onResult() completes the presenter's deferred
 * through the static holder, then emits the event that makes the activity finish. All work runs in
 * a main-dispatcher scope.
 */
package com.cylanix.core.libs.accountfitforplay.ui

import com.cylanix.core.libs.accountcommon.configuration.ConfigurationStore
import com.cylanix.core.libs.accountcommon.configuration.EnabledConfiguration
import com.cylanix.core.libs.accountfitforplay.DeferredHolder
import com.cylanix.core.libs.accountfitforplay.FitForPlayRepository
import coreioc.CoreIoC
import coreioc.CoreIoCFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.cylanix.core.libs.accountcommon.configuration.DefaultAccountCommonConfiguration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FitForPlayViewModel {

    @JvmField
    val configurationStore: ConfigurationStore = ConfigurationStore.instance

    @JvmField
    val coreIoC: CoreIoC = CoreIoCFactory.create()

    // The holder of the answer that the presenter waits for (the account library's provider 3)
    @JvmField
    val getListener: () -> Any? = { FitForPlayActivity.pendingResult }

    @JvmField
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    @JvmField
    val resultEvents = MutableSharedFlow<Unit>()

    @JvmField
    val results: SharedFlow<Unit> = resultEvents.asSharedFlow()

    /**
     * Starts with five empty strings, shown until load() publishes the stored configuration.
     */
    @JvmField
    val state = MutableStateFlow(EnabledConfiguration("", "", "", "", ""))

    @JvmField
    val stateFlow: StateFlow<EnabledConfiguration> = state.asStateFlow()

    fun load() {
        coroutineScope.launch {
            val config = configurationStore.get().configuration.fitForPlay
            when (config) {
                is EnabledConfiguration -> state.emit(config)
                // Compared by equality with the shared instance; any other configuration leaves
                // both state and events unchanged.
                DefaultAccountCommonConfiguration.instance -> resultEvents.emit(Unit)
            }
        }
    }

    fun onResult(result: FitForPlayRepository) {
        // Null when no presenter is waiting; the event below still closes the screen.
        val listener = getListener.invoke() as DeferredHolder?
        if (listener != null) {
            listener.deferred.complete(result)
        }
        coroutineScope.launch {
            // The shared flow has no replay, so an event emitted with no collector is lost.
            resultEvents.emit(Unit)
        }
    }

    companion object {

        fun provider(): FitForPlayViewModel = FitForPlayViewModel()
    }
}
