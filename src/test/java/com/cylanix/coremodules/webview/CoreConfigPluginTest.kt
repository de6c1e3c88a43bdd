package com.cylanix.coremodules.webview

import android.os.Looper
import com.cylanix.container.StartApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page reads the app configuration that the start made from container.properties. */
@RunWith(RobolectricTestRunner::class)
class CoreConfigPluginTest {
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
