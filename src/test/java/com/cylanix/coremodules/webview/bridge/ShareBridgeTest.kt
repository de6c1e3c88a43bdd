package com.cylanix.coremodules.webview.bridge

import android.content.Intent
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page's native share opens Android's chooser with the text and the link. */
@RunWith(RobolectricTestRunner::class)
class ShareBridgeTest : AppStartTest() {
    @Test
    fun pageShareOpensChooser() {
        val activity = StartApp.startLauncher().activity
        val bridge = shadowOf(StartApp.findWebView(activity.window.decorView)!!).getJavascriptInterface("Android")
        bridge.javaClass.getMethod("nativeShare", String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "Odds", "Look at this", "http://localhost:8080/promo")

        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Look at this http://localhost:8080/promo", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
