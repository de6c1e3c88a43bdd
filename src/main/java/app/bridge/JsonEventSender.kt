package app.bridge

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred

/**
 * Gives plugin work a context whose failures reject the page's promise.
 */
interface JsonEventSender {
    fun handle(promise: CompletableDeferred<String>?): CoroutineContext
}
