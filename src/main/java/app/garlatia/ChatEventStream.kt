package app.garlatia

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger

/**
 * Runs a chat client's event stream: [startClient] and [stopClient] are the client's own start and
 * stop, so the stream lives in the scope that starts it.
 */
class ChatEventStream(
    private val startClient: (CoroutineScope) -> Unit,
    private val stopClient: () -> Unit,
) : EventStreamProvider {

    override fun start(scope: LifecycleCoroutineScope) {
        AppLogger.v("ChatEventStream.start()")
        startClient(scope)
    }

    override fun stop() {
        AppLogger.v("ChatEventStream.stop()")
        stopClient()
    }
}
