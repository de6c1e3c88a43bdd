package com.cylanix.libs.prirovo

import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The page reaches the account hub: the show-balance setting is stored and read back, a bad payload is refused, and
 * dismissAll (core and unified plugin) closes the hub's modals and resolves.
 */
@RunWith(RobolectricTestRunner::class)
class PriroVoPluginTest : AppStartTest() {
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
