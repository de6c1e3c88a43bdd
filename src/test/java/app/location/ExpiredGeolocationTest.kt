package app.location

import android.Manifest
import android.content.Context
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.util.Base64

/**
 * An expired pass does not pass (jobs 25, 49): a passing result for the page's region, session and product that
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
        val expires = Instant.ofEpochSecond(Instant.now().epochSecond - 60)
        // The stored result as the SDK keeps it: the server's geolocation_check answer, whose token carries the result.
        val payload = """{"gc_transaction_id":"tx1","result":true,"expires":"$expires","state":"NJ","session_id":"s1","product":"SB"}"""
        val token = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray()) + ".c2ln"
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit()
            .putString("LatestLocationData", """{"geolocation_check":[{"geolocation_token":"$token","ip_address":"127.0.0.1"}]}""").commit()
        val evaluated = mutableListOf(BridgeCall.send(webView, topic, "startGeolocation", """{"reason":"page"}""", "2"))
        BridgeCall.await(30) {
            evaluated += shadowOf(webView).lastEvaluatedJavascript.orEmpty()
            evaluated.any { it.contains("dispatchEvent(\"GEOLOCATION_LOCATION_FAILURE\"") }
        }
        assertFalse(evaluated.any { it.contains("GEOLOCATION_SUCCESS") || it.contains(token) })
        assertTrue(evaluated.any { it.contains("dispatchEvent(\"GEOLOCATION_LOCATION_FAILURE\"") && it.contains("LICENCE_REFUSED") })
    }
}
