package com.cylanix.coremodules.px

import android.app.Application
import coreioc.CoreIoCFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test

/** An SDK that does not start leaves the requests to the no-op handler, which adds no PX headers. */
class PxFallbackTest {
    @Test
    fun failedStartFallsBackToTheNoOpHandler() {
        val logEventUseCase = LogEventUseCase(CoreIoCFactory.getInstance())
        val events = MutableSharedFlow<Any>()
        val scope = CoroutineScope(Dispatchers.Default)
        val cookiesPlugin = PxCookiePlugin(0)
        val basePx = BasePx(cookiesPlugin, PxWrapper(logEventUseCase), events, scope, logEventUseCase)
        val cache = PxCache(cookiesPlugin, scope, basePx, NoOpPxRequestHandler(), events, logEventUseCase)
        cache.initialize(Application(), "")
        val handler = runBlocking { withTimeout(5_000) { cache.get() } }
        assertTrue(handler.toString(), handler is NoOpPxRequestHandler)
        assertTrue(handler.getRequestHeaders("http://localhost:8080/")!!.isEmpty())
    }
}
