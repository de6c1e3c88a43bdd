package com.cylanix.container

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page asks for location through its plugin; the container screen asks Android and the page gets the answer. */
@RunWith(RobolectricTestRunner::class)
class PermissionRequestTest : AppStartTest() {
    @Test
    fun pageLocationRequestIsAnsweredWithTheGrant() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val webView = StartApp.findWebView(StartApp.startLauncher().activity.window.decorView)!!
        val bridge = shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid")
        bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
            .invoke(bridge, "cylanix/fnv-container/permission-location", "requestPermission", null, "7")
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

        val reply = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(reply, reply.contains("resolvePromise(\"7\", true") && reply.contains("isPermissionGranted\\\":true"))
    }
}
