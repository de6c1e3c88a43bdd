package com.cylanix.android.awtmx

import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The page's device profiling (tmx-profile, registered by the account at the start): the page's sessionId starts
 * the profiling, and the page gets its outcome; the stand-in profiler makes no profile, so the answer is no success.
 */
@RunWith(RobolectricTestRunner::class)
class TmxProfileTest : AppStartTest() {
    @Test
    fun pageSessionIsProfiled() {
        val webView = BridgeCall.start()
        BridgeCall.send(webView, "tmx-profile", "profile", """{"sessionId":"s-42"}""", "1")
        val answer = BridgeCall.awaitReply(webView, "1").replace("\\", "")
        assertTrue(answer, answer.contains("resolvePromise(\"1\", true") && answer.contains("\"success\": false"))
        // Without a sessionId there is nothing to profile: the promise is rejected.
        BridgeCall.send(webView, "tmx-profile", "profile", "{}", "2")
        val missing = BridgeCall.awaitReply(webView, "2")
        assertTrue(missing, missing.contains("Promise(\"2\", false"))
    }
}
