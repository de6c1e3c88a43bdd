package com.cylanix.container

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import androidx.activity.ComponentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The page asks for location through its plugin; the container screen asks Android (and, with location off, Play
 * services' settings check) and the page gets the answer.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionRequestTest : AppStartTest() {
    @Test
    fun pageLocationRequestIsAnsweredWithTheGrant() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val device = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        device.setLocationEnabled(true)
        val activity = StartApp.startLauncher().activity
        val webView = StartApp.findWebView(activity.window.decorView)!!
        val bridge = shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid")
        val ask = { uuid: String ->
            bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
                .invoke(bridge, "cylanix/fnv-container/permission-location", "requestPermission", null, uuid)
            repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
            shadowOf(webView).lastEvaluatedJavascript.orEmpty()
        }
        val reply = ask("7")
        assertTrue(reply, reply.contains("resolvePromise(\"7\", true") && reply.contains("isPermissionGranted\\\":true"))

        // Location off: Play services' settings check asks the user to turn it on; once they have, the call is granted.
        device.setLocationEnabled(false)
        assertFalse(ask("8").contains("Promise(\"8\""))
        val settingsDialog = shadowOf(activity).lastIntentSenderRequest!!
        device.setLocationEnabled(true)
        (activity as ComponentActivity).activityResultRegistry.dispatchResult(settingsDialog.requestCode, Activity.RESULT_OK, null)
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        val turnedOn = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(turnedOn, turnedOn.contains("resolvePromise(\"8\", true") && turnedOn.contains("isPermissionGranted\\\":true"))
    }
}
