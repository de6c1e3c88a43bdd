package com.cylanix.libs.prirovo

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * Dismisses every presented modal that is still alive, then completes the deferred.
 */
class PriroVoDismissAllLambda(private val completableDeferred: CompletableDeferred<Unit>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PriroVo.listeners.forEach {
            it.get()?.dismiss()
        }
        // Dead references were skipped by get(). The list is cleared after the loop, and waiters
        // resume only after that.
        PriroVo.listeners.clear()
        completableDeferred.complete(Unit)
    }
}
