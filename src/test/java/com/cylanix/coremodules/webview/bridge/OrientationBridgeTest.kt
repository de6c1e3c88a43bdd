package com.cylanix.coremodules.webview.bridge

import android.content.pm.ActivityInfo
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page's Screen Orientation calls lock and unlock the container screen's orientation. */
@RunWith(RobolectricTestRunner::class)
class OrientationBridgeTest : AppStartTest() {
    @Test
    fun pageLocksAndUnlocksOrientation() {
        val activity = StartApp.startLauncher().activity
        val bridge = shadowOf(StartApp.findWebView(activity.window.decorView)!!).getJavascriptInterface("CoreWebViewScreenOrientation")

        assertEquals("success", bridge.javaClass.getMethod("lock", String::class.java).invoke(bridge, "landscape"))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        assertEquals("error:unsupported_orientation", bridge.javaClass.getMethod("lock", String::class.java).invoke(bridge, "sideways"))
        assertEquals("success", bridge.javaClass.getMethod("unlock").invoke(bridge))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
    }
}
