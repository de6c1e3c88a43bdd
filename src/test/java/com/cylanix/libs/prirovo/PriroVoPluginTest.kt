package com.cylanix.libs.prirovo

import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The page reaches the account hub: the show-balance setting is stored and read back, a bad payload is refused, and
 * dismissAll (core and unified plugin) closes the hub's modals and resolves.
 */
@RunWith(RobolectricTestRunner::class)
class PriroVoPluginTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartApp.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = StartApp.stopServer()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun showBalanceIsStoredAndDismissAllResolves() {
        val webView = BridgeCall.start()
        val topic = "cylanix/account-hub/plugin"

        val shown = BridgeCall.send(webView, topic, "getShowBalance", "{}", "1").replace("\\", "")
        assertTrue(shown, shown.contains("\"showBalance\":true"))
        assertTrue(BridgeCall.send(webView, topic, "setShowBalance", """{"showBalance":false}""", "2").contains("resolvePromise(\"2\", true"))
        assertTrue(BridgeCall.send(webView, topic, "getShowBalance", "{}", "3").replace("\\", "").contains("\"showBalance\":false"))
        assertTrue(BridgeCall.send(webView, topic, "setShowBalance", "{}", "4").contains("\"4\", false"))

        assertTrue(BridgeCall.send(webView, topic, "dismissAll", "{}", "5").contains("resolvePromise(\"5\", true"))
        val reply = BridgeCall.send(webView, "cylanix/fnv-container/account-hub", "dismissAll", "{}", "6")
        assertTrue(reply, reply.contains("\"6\", true"))
    }
}
