package app.location2

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The page asks for the device's location through the start's plugin, which asks Play services' fused
 * location client (the device's part, PlayServicesLocation): each place that the device reports reaches the page,
 * and none once the location permission is taken back.
 */
@RunWith(RobolectricTestRunner::class)
class LocationContainerTest : AppStartTest() {
    @Test
    fun devicePlacesReachThePage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val device = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        device.setLocationEnabled(true)
        val webView = StartApp.findWebView(StartApp.startLauncher().activity.window.decorView)!!
        val bridge = shadowOf(webView).getJavascriptInterface("CoreWebViewAndroid")
        // Android calls the page's bridge object on its own thread, not the main one.
        fun askLocation(uuid: String): String {
            val page = Thread {
                bridge.javaClass.getMethod("onMessage", String::class.java, String::class.java, String::class.java, String::class.java)
                    .invoke(bridge, "cylanix/fnv-container/location", "getLocation", "{}", uuid)
            }.apply { start() }
            val until = System.currentTimeMillis() + 20_000
            while (page.isAlive && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            return BridgeCall.awaitReply(webView, uuid)
        }
        for ((uuid, place) in listOf("9" to (40.7128 to -74.006), "10" to (39.3643 to -74.4229))) {
            device.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = place.first; longitude = place.second; time = System.currentTimeMillis() })
            val reply = askLocation(uuid)
            assertTrue(reply, reply.contains("resolvePromise(\"$uuid\", true") &&
                reply.contains("latitude") && reply.contains("${place.first}") && reply.contains("${place.second}"))
        }
        // With the permission taken back, Play services refuses the app and the page hears so.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val refused = askLocation("11")
        assertTrue(refused, refused.contains("Location is not available") && !refused.contains("latitude"))
    }
}
