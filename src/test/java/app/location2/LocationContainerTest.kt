package app.location2

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The page asks for the device's location (job 27) through the start's plugin, which asks Play services' fused
 * location client. Robolectric's device has no Play services, so the client fails and the page's promise is
 * rejected with the code's "not available" error rather than left waiting or given a made-up place.
 */
@RunWith(RobolectricTestRunner::class)
class LocationContainerTest : AppStartTest() {
    @Test
    fun pageLocationRequestIsSettledByTheLocationClient() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val webView = StartApp.findWebView(StartApp.startLauncher().activity.window.decorView)!!
        val bridge = shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid")
        // Android calls the page's bridge object on its own thread, not the main one.
        val page = Thread {
            bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
                .invoke(bridge, "cylanix/fnv-container/location", "getLocation", "{}", "9")
        }.apply { start() }
        val until = System.currentTimeMillis() + 20_000
        while (page.isAlive && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }

        val reply = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(reply, reply.contains("resolvePromise(\"9\", false") && reply.contains("Location is not available"))
    }
}
