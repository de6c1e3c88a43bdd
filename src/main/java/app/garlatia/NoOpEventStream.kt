package app.garlatia

import androidx.lifecycle.r_2
import logging.AppLogger

/**
 * No-op implementation of [AccountMessageHandler].
 */
public object NoOpEventStream : AccountMessageHandler {
    /**
     * Only logs at verbose level; the scope is not used and nothing is started or stopped.
     */
    override fun start(scope: r_2) {
        AppLogger.v("NoOpEventStream.start() called - no-op")
    }

    override fun stop() {
        AppLogger.v("NoOpEventStream.stop() called - no-op")
    }
}
