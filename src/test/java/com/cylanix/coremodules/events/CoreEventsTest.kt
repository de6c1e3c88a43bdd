package com.cylanix.coremodules.events

import android.app.Application
import android.os.Looper
import app.logging4.EventBus
import app.payment2.buildConfig
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import com.cylanix.coremodules.events.contract.LogLevel
import coreioc.CoreIoCFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A page event reaches the core event bus and comes back to the page as a unified event. */
@RunWith(RobolectricTestRunner::class)
class CoreEventsTest : AppStartTest() {
    @Test
    fun pageEventIsPublishedBackToThePage() {
        val webView = StartApp.findWebView(StartApp.startLauncher().activity.window.decorView)!!
        assertNotNull(CoreIoCFactory.create().resolve(EventBus::class.java))
        val bridge = shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid")
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "core-events", "post", """{"name":"bet_placed","data":{"stake":5},"vendorTag":"Amplitude"}""", "9")

        // The bus emits on a background dispatcher: wait for the event to come back.
        var script = ""
        for (attempt in 1..200) {
            shadowOf(Looper.getMainLooper()).idle()
            script = (shadowOf(webView).lastEvaluatedJavascript ?: "").replace("\\", "")
            if (script.contains("dispatchEvent")) break
            Thread.sleep(25)
        }
        assertTrue(script, script.contains("dispatchEvent(\"cylanix/core-events/event\""))
        assertTrue(script, script.contains("\"name\":\"bet_placed\"") && script.contains("\"vendorTag\":\"Amplitude\""))
    }

    @Test
    @Config(application = Application::class)
    fun criticalPageEventKeepsItsLevel() {
        // The page posts its most severe events with the log level "critical".
        val event = buildConfig(EventBuilder(mapOf("name" to "payment_failed", "logLevel" to "critical"), CorePlugin {}))
        assertEquals(LogLevel.CRITICAL, event.logLevel)
    }
}
