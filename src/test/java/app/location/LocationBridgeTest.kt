package app.location

import android.Manifest
import android.os.Looper
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.libs.geolocationsdk.GeolocationSdk
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManager
import com.cylanix.libs.geolocationsdk.statemanager.SDKStateManagerState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The page starts the geolocation check: a first check without a session fails, and the page hears
 * it; then its session, then startGeolocation, through the
 * location-enforcer plugin to the geolocation SDK, whose server refuses the licence; the page hears a failure,
 * never a pass. Without location permission the check fails before the licence.
 */
@RunWith(RobolectricTestRunner::class)
class LocationBridgeTest : AppStartTest() {
    @Test
    fun pageCheckEndsInFailureWhenLicenceIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val webView = BridgeCall.start()
        val topic = "cylanix/fnv-container/location-enforcer"
        val evaluated = mutableListOf<String>()
        // One main-thread task at a time, so that no event the app evaluates in the page is passed over.
        // (the latest event is replayed to a new subscriber, so each check waits for its own failure)
        val untilFailure = { reason: String, millis: Long ->
            val deadline = System.currentTimeMillis() + millis
            while (evaluated.none { it.contains("dispatchEvent(\"GEOLOCATION_LOCATION_FAILURE\"") && it.contains(reason) } && System.currentTimeMillis() < deadline) {
                if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(20) else shadowOf(Looper.getMainLooper()).runOneTask()
                evaluated += shadowOf(webView).lastEvaluatedJavascript.orEmpty()
            }
        }
        // The process's first check comes before the page's session: it fails before the page's event sender starts,
        // and the page still hears that failure.
        evaluated += BridgeCall.send(webView, topic, "startGeolocation", """{"reason":"page"}""", "0", settle = false)
        untilFailure("Session is not valid", 60_000)
        assertTrue(evaluated.any { it.contains("dispatchEvent(\"GEOLOCATION_LOCATION_FAILURE\"") && it.contains("Session is not valid") })

        assertTrue(BridgeCall.send(webView, topic, "setSession",
            """{"userId":"u1","userAuthToken":"t1","sessionId":"s1"}""", "1").contains("resolvePromise(\"1\", true"))
        evaluated.clear()
        evaluated += BridgeCall.send(webView, topic, "startGeolocation", """{"reason":"page"}""", "2")
        untilFailure("LICENCE_REFUSED", 60_000)
        assertFalse(evaluated.any { it.contains("GEOLOCATION_SUCCESS") })
        assertTrue(evaluated.any { it.contains("dispatchEvent(\"GEOLOCATION_LOCATION_FAILURE\"") && it.contains("LICENCE_REFUSED") })

        // Location permission taken back: the next check ends at the permission check (GeolocationError.LocationPermissions,
        // code 701), again never as a pass. The refusal reaches the page before the SDK's state manager leaves
        // GettingSolutionParameters, and a request made meanwhile is discarded with the pending one: ask once it has.
        val stateManager = GeolocationSdk.instance.sdkStateManager as SDKStateManager
        BridgeCall.await { stateManager.state !is SDKStateManagerState.GettingSolutionParameters }
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        evaluated.clear()
        // A request that still meets the previous one pending is discarded with it (the SDK's state manager): the page asks again.
        for (attempt in 0 until 3) {
            evaluated += BridgeCall.send(webView, topic, "startGeolocation", """{"reason":"page"}""", "3$attempt")
            untilFailure("""\"code\":701""", 20_000)
            if (evaluated.any { it.contains("""\"code\":701""") }) break
        }
        assertFalse(evaluated.any { it.contains("GEOLOCATION_SUCCESS") })
        assertTrue(evaluated.any { it.contains("dispatchEvent(\"GEOLOCATION_LOCATION_FAILURE\"") && it.contains("""\"code\":701""") })
    }
}
