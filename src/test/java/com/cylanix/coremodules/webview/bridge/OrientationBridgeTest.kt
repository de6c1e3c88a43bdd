package com.cylanix.coremodules.webview.bridge

import android.content.pm.ActivityInfo
import com.cylanix.container.StartApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The page's Screen Orientation calls lock and unlock the container screen's orientation. */
@RunWith(RobolectricTestRunner::class)
class OrientationBridgeTest {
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
