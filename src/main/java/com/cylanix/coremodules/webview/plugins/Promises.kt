package com.cylanix.coremodules.webview.plugins

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred

/**
 * Settles the page's promise as failed: the bridge then calls resolvePromise(uuid, false, message).
 */
fun CompletableDeferred<String>.reject(message: String) {
    cancel(CancellationException(message))
}
