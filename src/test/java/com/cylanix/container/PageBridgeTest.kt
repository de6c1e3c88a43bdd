package com.cylanix.container

import android.os.Looper
import apptentive.com.android.feedback.Apptentive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A message from the page reaches a plugin that the start registered, and the page's promise is resolved. */
@RunWith(RobolectricTestRunner::class)
class PageBridgeTest : AppStartTest() {
    @Test
    fun pageMessageEngagesSurveyEventAndResolvesPromise() {
        val webView = StartApp.findWebView(StartApp.startLauncher().activity.window.decorView)!!
        val bridge = shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid")
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "cylanix/fnv-container/elvizo", "engage", """{"event":"deposit_made"}""", "42")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("deposit_made", Apptentive.engagedEvents.last())
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("resolvePromise(\"42\", true"))
    }
}
