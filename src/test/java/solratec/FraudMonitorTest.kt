package solratec

import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import siftscience.android.Sift

/** Sift: the page's fraud-monitor calls tie Sift's events to the user and untie them. */
@RunWith(RobolectricTestRunner::class)
class FraudMonitorTest : AppStartTest() {
    @Test
    fun setUserIdAndResetReachSift() {
        val webView = BridgeCall.start()

        val js = BridgeCall.send(webView, "cylanix/fnv-container/fraud-monitor", "setUserId", """{"userId":"u-44"}""", "44")
        assertTrue(js, js.contains("resolvePromise(\"44\", true"))
        assertEquals("u-44", BridgeCall.waitFor { siftUserId() })

        BridgeCall.send(webView, "cylanix/fnv-container/fraud-monitor", "reset", "{}", "45")
        BridgeCall.await { siftUserId() == null }
        assertNull(siftUserId())
    }

    /** Sift keeps the user id on its open instance (set on its own task thread), or until it opens. */
    private fun siftUserId(): String? {
        val instance = Sift::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null)
            ?: return Sift::class.java.getDeclaredField("unboundUserId").apply { isAccessible = true }.get(null) as String?
        return instance.javaClass.getDeclaredMethod("getUserId").apply { isAccessible = true }.invoke(instance) as String?
    }
}
