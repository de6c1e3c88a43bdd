package com.cylanix.coremodules.webview

import android.os.Looper
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page reads the app configuration that the start made from container.properties. */
@RunWith(RobolectricTestRunner::class)
class CoreConfigPluginTest : AppStartTest() {
    @Test
    fun pageReadsAppDomainAndEnvironment() {
        val webView = StartApp.findWebView(StartApp.startLauncher().activity.window.decorView)!!
        val bridge = shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid")
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "corePlugins:cylanix/core-webview/config", "resolve", null, "3")
        shadowOf(Looper.getMainLooper()).idle()

        val reply = shadowOf(webView).lastEvaluatedJavascript.replace("\\", "")
        assertTrue(reply, reply.contains("resolvePromise(\"3\", true"))
        assertTrue(reply, reply.contains("\"product\":\"sportsbook\"") && reply.contains("\"region\":\"NJ\""))
        assertTrue(reply, reply.contains("\"type\":\"custom\"") && reply.contains("\"clientAuthToken\":\"local\""))
    }
}
