package com.cylanix.android.awtmx

import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.lexisnexisrisk.threatmetrix.TMXProfiling
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The page's device profiling (tmx-profile, registered by the account at the start): the page's sessionId starts
 * the profiling for the organisation of the app's settings, and the page gets its outcome.
 */
@RunWith(RobolectricTestRunner::class)
class TmxProfileTest : AppStartTest() {
    @Test
    fun pageSessionIsProfiled() {
        val webView = BridgeCall.start()
        BridgeCall.send(webView, "tmx-profile", "profile", """{"sessionId":"s-42"}""", "1")
        val answer = BridgeCall.awaitReply(webView, "1").replace("\\", "")
        assertTrue(answer, answer.contains("resolvePromise(\"1\", true") && answer.contains("\"success\": true"))
        assertEquals("local", TMXProfiling.getInstance().profiles["s-42"])
        // Without a sessionId there is nothing to profile: the promise is rejected.
        BridgeCall.send(webView, "tmx-profile", "profile", "{}", "2")
        val missing = BridgeCall.awaitReply(webView, "2")
        assertTrue(missing, missing.contains("Promise(\"2\", false"))
    }
}
