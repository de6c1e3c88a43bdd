/*
 * Turns a connectivity status stream into indicator states by merging the mapped statuses with a
 * timer-driven flow. A Connected status starts a 3-second job that later emits None to hide the
 * indicator, while Offline cancels that job so Disconnected stays shown. The only shared state is
 * timeoutJob.
 */
package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.common.internal.util.NetworkConnectivityStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Handles network status and shows
 * the connected, disconnected and timedout network indicator states
 */
class NetworkIndicatorManager(
    private val scope: CoroutineScope,
    flow: Flow<NetworkConnectivityStatus>
) {
    private var timeoutJob: Job? = null
    /**
     * It has no replay, so a None emitted while nothing collects is dropped.
     */
    private val timeoutFlow = MutableSharedFlow<NetworkIndicatorState>()

    /**
     * Timeouts are started inside map, so they run only while this flow is being collected.
     */
    val flow: Flow<NetworkIndicatorState> = merge(
        // Leading connected states are skipped so no indicator shows on start
        flow.dropWhile { it == NetworkConnectivityStatus.Connected }
            .map {
                when (it) {
                    NetworkConnectivityStatus.Connected -> {
                        startTimeout()
                        NetworkIndicatorState.Connected
                    }
                    NetworkConnectivityStatus.Offline -> {
                        cancelTimeout()
                        NetworkIndicatorState.Disconnected
                    }
                    // Unknown hides the indicator but leaves any running timeout alone.
                    NetworkConnectivityStatus.Unknown -> NetworkIndicatorState.None
                }
            },
        timeoutFlow
    )

    /**
     * Represents the network indicator state
     */
    enum class NetworkIndicatorState {
        None,
        Connected,
        Disconnected
    }

    internal fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    internal fun startTimeout() {
        // Cancelling first means repeated Connected statuses restart the countdown instead of
        // stacking jobs.
        cancelTimeout()
        timeoutJob = scope.launch {
            // Hide the connected indicator after 3 seconds
            delay(3000L)
            timeoutFlow.emit(NetworkIndicatorState.None)
        }
    }
}
