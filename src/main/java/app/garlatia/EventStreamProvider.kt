package app.garlatia

import androidx.lifecycle.LifecycleCoroutineScope

/**
 * The chat's live event stream, run while a screen that shows the chat is started.
 */
interface EventStreamProvider {
    fun start(scope: LifecycleCoroutineScope)

    fun stop()
}
