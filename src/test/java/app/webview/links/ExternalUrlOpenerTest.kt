package app.webview.links

import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExternalUrlOpenerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun opensHttpLinksInABrowserAndRefusesOtherSchemes() {
        val opener = ExternalUrlOpener()

        assertFalse(opener.openExternal(app, "mailto:help@example.com"))
        assertFalse(opener.openExternal(app, "no scheme at all"))
        assertNull(shadowOf(app).nextStartedActivity)

        assertTrue(opener.openExternal(app, "HTTPS://example.com/promo"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("HTTPS://example.com/promo", started.dataString)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
    }
}
