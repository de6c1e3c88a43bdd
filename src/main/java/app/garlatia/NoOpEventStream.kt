/*
 * Meets the event stream contract without doing any work: start and stop only log at verbose
 * level.
 */
package app.garlatia

import androidx.lifecycle.LifecycleCoroutineScope
import logging.AppLogger

/**
 * No-op implementation of [EventStreamProvider].
 */
public object NoOpEventStream : EventStreamProvider {
    /**
     * The scope is ignored, so nothing is launched in it.
     */
    override fun start(scope: LifecycleCoroutineScope) {
        AppLogger.v("NoOpEventStream.start() called - no-op")
    }

    override fun stop() {
        AppLogger.v("NoOpEventStream.stop() called - no-op")
    }
}
