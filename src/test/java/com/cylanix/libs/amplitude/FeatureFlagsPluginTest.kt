package com.cylanix.libs.amplitude

import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page's feature-flag calls are answered by the experiment client that the start builds. */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagsPluginTest : AppStartTest() {
    @Test
    fun fetchThenAllFlagsResolveThePromises() {
        val webView = BridgeCall.start()
        val topic = "cylanix/fnv-container/feature-flags"
        BridgeCall.send(webView, topic, "fetch", """{"flagKeys":["new_lobby"]}""", "4")
        BridgeCall.await { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("resolvePromise(\"4\", true") }
        val flags = BridgeCall.send(webView, topic, "getFeatureFlags", "{}", "5")
        assertTrue(flags, flags.contains("resolvePromise(\"5\", true") && flags.contains("variants"))
    }
}
