package app.location

import android.Manifest
import android.content.Context
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/**
 * An expired pass does not pass: a passing result for the page's region, session and product that
 * the SDK holds from an earlier check, but whose expiry has gone by, is not handed to the page; the check starts
 * over and ends as the server's answer (a refused licence) says. (The same result a minute before its expiry goes to
 * the page as GEOLOCATION_SUCCESS.)
 */
@RunWith(RobolectricTestRunner::class)
class ExpiredGeolocationTest : AppStartTest() {
    @Test
    fun expiredPassIsNotReused() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val webView = BridgeCall.start()
        val topic = "cylanix/fnv-container/location-enforcer"
        BridgeCall.send(webView, topic, "setSession", """{"userId":"u1","userAuthToken":"t1","sessionId":"s1"}""", "1")
        val expired = Date(System.currentTimeMillis() - 60_000)
        val doc = LegacyVelveTecLocationDoc("tx1", result = true, expires = expired, region = "NJ", sessionId = "s1", product = "SB", jwt = "cached.jwt.token")
            .apply { allowableProducts = listOf("SB"); calculatedExpiry = expired }
        // Stored as the SDK keeps the result of a check (LocationStore), to be read after a restart.
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putString("LatestLocationData", doc.toJSONString()).commit()
        val evaluated = mutableListOf(BridgeCall.send(webView, topic, "startGeolocation", """{"reason":"page"}""", "2"))
        BridgeCall.await(30) {
            evaluated += shadowOf(webView).lastEvaluatedJavascript.orEmpty()
            evaluated.any { it.contains("dispatchEvent(\"GEOLOCATION_LOCATION_FAILURE\"") }
        }
        assertFalse(evaluated.any { it.contains("GEOLOCATION_SUCCESS") || it.contains(doc.jwt()) })
        assertTrue(evaluated.any { it.contains("dispatchEvent(\"GEOLOCATION_LOCATION_FAILURE\"") && it.contains("LICENCE_REFUSED") })
    }
}
