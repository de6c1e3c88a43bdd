package appsflyer

import com.appsflyer.AppsFlyerLib
import com.cylanix.container.StartApp
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The start runs the attribution SDK (served) with the key and host of container.properties. */
@RunWith(RobolectricTestRunner::class)
class AttributionStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = StartApp.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = StartApp.stopServer()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun startInitialisesAttributionWithTheSettings() {
        StartApp.startLauncher()
        assertEquals("localhost", AppsFlyerLib.getInstance().hostName)
        assertFalse(AppsFlyerLib.getInstance().isStopped)
    }
}
