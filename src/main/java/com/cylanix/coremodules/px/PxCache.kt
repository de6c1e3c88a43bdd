package com.cylanix.coremodules.px

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import pxcontract.ConfigEvent

class PxCache(
    private val cookiesPlugin: PxCookiePlugin,
    private val scope: CoroutineScope,
    private val basePx: BasePx,
    private val noOpPx: NoOpPxRequestHandler,
    private val eventLogger: MutableSharedFlow<Any>,
    private val logEventUseCase: LogEventUseCase
) {
    private var deferred = CompletableDeferred<PxRequestHandler>()

    fun getDeferred (reset: Boolean): CompletableDeferred<PxRequestHandler> {
        // Locks on the class object, so every PxCache instance shares one lock. The deferred is
        // swapped only when reset is true and it has completed.
        return synchronized(PxCache::class.java) {
            if (reset && deferred.isCompleted) {
                deferred = CompletableDeferred()
            }
            deferred
        }
    }

    suspend fun get (): PxRequestHandler {
        val handler = getDeferred(false).await()
        // Every get pushes the handler's current vid to the cookie plugin, even when the deferred
        // was already complete.
        cookiesPlugin.updateVid(handler.getPxAppId())

        return handler
    }

    private fun logEvent(name: String, data: Map<String,String>?) {
        scope.launch {
            eventLogger.emit(ConfigEvent(name))
        }
        logEventUseCase.log(name, data)
    }
}
