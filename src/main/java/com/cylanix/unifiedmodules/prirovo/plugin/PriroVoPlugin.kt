/*
 * Exposes two bridge calls, "presentPriroVo" and "dismissAll", as handlers keyed by name. Each
 * handler ignores its string argument and launches in the given scope, with a context that
 * getHandler builds from the promise. It then calls the matching repository method and completes
 * the promise with an empty string. The plugin sends no events, and its containerPath and id are
 * the same string.
 */
package com.cylanix.unifiedmodules.prirovo.plugin

import app.bridge.ContainerPlugin
import app.bridge.JsonEventSender
import com.cylanix.unifiedmodules.prirovo.domain.PriroVoRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PriroVoPlugin(
    private val priroVo: PriroVoRepository,
    private val scope: CoroutineScope,
    private val getHandler: JsonEventSender,
) : ContainerPlugin {

    private val mappedFunctions = mapOf<String, (String?, CompletableDeferred<String>?) -> Unit>(
        "presentPriroVo" to { _: Any?, promise: CompletableDeferred<String>? ->
            scope.launch(getHandler.handle(promise)) { runPresent(promise) }
        },
        "dismissAll" to { _: Any?, promise: CompletableDeferred<String>? ->
            scope.launch(getHandler.handle(promise)) { runDismiss(promise) }
        },
    )

    private suspend fun runPresent(promise: CompletableDeferred<String>?) {
        priroVo.presentPriroVo()
        // The promise is completed only after the repository call returns; if that call throws,
        // this line is never reached.
        promise?.complete("")
    }

    private suspend fun runDismiss(promise: CompletableDeferred<String>?) {
        priroVo.dismissAll()
        promise?.complete("")
    }

    override val events get() = null
    override val handlers get() = mappedFunctions
    override val containerPath get() = "cylanix/fnv-container/account-hub"
    override val id = "cylanix/fnv-container/account-hub"

    companion object
}
