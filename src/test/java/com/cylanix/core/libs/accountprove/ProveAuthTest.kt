package com.cylanix.core.libs.accountprove

import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page's phone check: the start offers the prove topic, a token that is no JWT ends as the Prove client's error on the page, and a payload without a token fails before any client. */
@RunWith(RobolectricTestRunner::class)
class ProveAuthTest : AppStartTest() {
    @Test
    fun malformedTokenEndsAsClientErrorOnThePage() {
        val webView = BridgeCall.start()
        val capabilities = shadowOf(webView).getJavascriptInterface("coreWebView")
        assertTrue((capabilities.javaClass.getMethod("getNativeCapabilities").invoke(capabilities) as String)
            .contains(""""topic": "prove", "methods": ["auth"]"""))

        var reply = BridgeCall.send(webView, "prove", "auth", """{"token":"not-a-token"}""", "19")
        BridgeCall.await { reply = shadowOf(webView).lastEvaluatedJavascript.orEmpty(); reply.contains("\"19\"") }
        assertEquals("""coreWebView.private.resolvePromise("19", false, "Failed to process auth token claims")""", reply)

        // Without a token, or with a payload that is no JSON, no client is built and the page's promise fails.
        for ((payload, message) in listOf("{}" to "Token is required", "token" to "Invalid payload")) {
            BridgeCall.send(webView, "prove", "auth", payload, "20")
            BridgeCall.await { reply = shadowOf(webView).lastEvaluatedJavascript.orEmpty(); reply.contains(message) }
            assertEquals("""coreWebView.private.resolvePromise("20", false, "$message")""", reply)
        }
    }
}
