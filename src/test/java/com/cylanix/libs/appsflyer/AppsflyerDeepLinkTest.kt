package com.cylanix.libs.appsflyer

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import com.cylanix.libs.appsflyer.ui.AppsflyerDeepLinkActivity
import com.cylanix.unifiedmodules.coredeeplinks.ui.CoreDeeplinksActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Android's VIEW intent of an AppsFlyer link opens the app on AppsflyerDeepLinkActivity; the SDK finds the link, and its
 * deep link value goes on as an inbound deep link (CoreDeeplinksActivity) before the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class AppsflyerDeepLinkTest : AppStartTest() {
    @Test
    fun appsflyerLinkReachesNavigator() {
        // The link opens the app: its first screen is the deep link screen.
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        val link = Uri.parse("https://localhost/promo?deep_link_value=" + Uri.encode("http://localhost/promo"))
        val activity = Robolectric.buildActivity(AppsflyerDeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        var started: Intent? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            started = app.nextStartedActivity
        }
        assertEquals(CoreDeeplinksActivity::class.java.name, started!!.component!!.className)
        assertEquals("http://localhost/promo", started.dataString)
        assertTrue(activity.isFinishing)
    }
}
