package com.cylanix.libs.amplitude

import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import localserver.ExperimentRoutes
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The page's feature-flag calls are answered by the experiment client that the start builds, from the
 * flags that the deployment holds at the experiment server; a flag fetched on starts the update check at the next
 * start (through the app's Play AppUpdateManager: Robolectric's device has no Play Store, so Play answers that its
 * API is not available, -9).
 */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagsPluginTest : AppStartTest() {
    @Test
    fun fetchedFlagsAnswerThePageAndStartTheUpdateCheck() {
        ExperimentRoutes.setFlag("local", "flexible-update", "on")
        val webView = BridgeCall.start()
        val updateCheck = { ShadowLog.getLogsForTag("PlayCore").map { it.msg }.filter { it.contains("requestUpdateInfo") || it.contains("onError(-9)") } }
        assertTrue(updateCheck().toString(), updateCheck().isEmpty())
        val topic = "cylanix/fnv-container/feature-flags"
        BridgeCall.send(webView, topic, "fetch", """{"flagKeys":["new_lobby","flexible-update"]}""", "4")
        BridgeCall.await { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("resolvePromise(\"4\", true") }
        val flag = BridgeCall.send(webView, topic, "getFeatureFlag", """{"key":"flexible-update"}""", "5").replace("\\", "")
        assertTrue(flag, flag.contains("resolvePromise(\"5\", true") && flag.contains("\"value\":\"on\""))
        val flags = BridgeCall.send(webView, topic, "getFeatureFlags", "{}", "6").replace("\\", "")
        assertTrue(flags, flags.contains("resolvePromise(\"6\", true") && flags.contains("flexible-update") && !flags.contains("new_lobby"))

        StartApp.startLauncher()
        assertTrue(ShadowLog.getLogsForTag("PlayCore").map { it.msg }.toString(), updateCheck().isNotEmpty())
        ExperimentRoutes.deployments.clear()
    }
}
