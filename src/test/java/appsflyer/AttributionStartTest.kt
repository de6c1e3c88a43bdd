package appsflyer

import com.appsflyer.AppsFlyerLib
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start runs the attribution SDK (served) with the key and host of container.properties. */
@RunWith(RobolectricTestRunner::class)
class AttributionStartTest : AppStartTest() {
    @Test
    fun startInitialisesAttributionWithTheSettings() {
        StartApp.startLauncher()
        assertEquals("localhost", AppsFlyerLib.getInstance().hostName)
        assertFalse(AppsFlyerLib.getInstance().isStopped)
    }
}
