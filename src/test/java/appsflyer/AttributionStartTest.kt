package appsflyer

import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start runs the attribution SDK (served) with the key and host of container.properties; the page's attribution
 * plugin hands the signed-in user and the page's events to it.
 */
@RunWith(RobolectricTestRunner::class)
class AttributionStartTest : AppStartTest() {
    @Test
    fun startInitialisesAttributionAndThePageSetsTheUserAndTracks() {
        val webView = BridgeCall.start()
        assertEquals("localhost", AppsFlyerLib.getInstance().hostName)
        assertFalse(AppsFlyerLib.getInstance().isStopped)

        val topic = "cylanix/fnv-container/appsflyer"
        assertTrue(BridgeCall.send(webView, topic, "setUserId", """{"userId":"u-43"}""", "1").contains("resolvePromise(\"1\", true"))
        assertEquals("u-43", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID))
        val tracked = BridgeCall.send(webView, topic, "track", """{"name":"deposit_made","properties":{"amount":5}}""", "2")
        assertTrue(tracked, tracked.contains("resolvePromise(\"2\", true"))
    }
}
