package com.cylanix.coremodules.px

import android.app.Application
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import pxcontract.ConfigEvent

class PxCache(
    private val cookiesPlugin: PxCookiePlugin,
    private val scope: CoroutineScope,
    internal val basePx: BasePx,
    internal val noOpPx: NoOpPxRequestHandler,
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

    /**
     * Starts the PX SDK for [appId] through [basePx]; when it reports, the handler that [get] waits
     * for is chosen: BasePx once the SDK has started, the no-op handler when it could not start.
     */
    fun initialize(application: Application, appId: String) {
        val continuation = getDeferred(false)
        basePx.start(application, appId) { initialised ->
            if (initialised) {
                logEvent("initialise-success", mapOf("msg" to "init Px succeeded, using BasePx", "appId" to appId))
                continuation.complete(basePx)
            } else {
                logEvent("failed-to-initialise", mapOf("msg" to "init Px failed, using NoOpPx", "appId" to appId))
                continuation.complete(noOpPx)
            }
        }
    }

    internal fun logEvent(name: String, data: Map<String,String>?) {
        scope.launch {
            eventLogger.emit(ConfigEvent(name))
        }
        logEventUseCase.log(name, data)
    }
}
