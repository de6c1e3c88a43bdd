package com.cylanix.libs.amplitude

import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import localserver.PushRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The page's analytics calls reach the analytics server through the plugin that the start registers. */
@RunWith(RobolectricTestRunner::class)
class AmplitudePluginTest : AppStartTest() {
    @Test
    fun trackedEventIsPostedToTheAnalyticsServer() {
        val webView = BridgeCall.start()
        val topic = "cylanix/fnv-container/amplitude"
        BridgeCall.send(webView, topic, "track", """{"name":"deposit_made","properties":{"amount":5}}""", "1")
        BridgeCall.send(webView, topic, "reset", "{}", "2")
        BridgeCall.await { PushRoutes.eventCounts["deposit_made"] != null }
        assertEquals(1, PushRoutes.eventCounts["deposit_made"]?.get())
        assertEquals(5, PushRoutes.lastEvents["deposit_made"]!!.getJSONObject("event_properties").getInt("amount"))
        assertTrue(BridgeCall.send(webView, topic, "getAmplitudeInfo", "{}", "3").contains("resolvePromise(\"3\", true"))
    }
}
