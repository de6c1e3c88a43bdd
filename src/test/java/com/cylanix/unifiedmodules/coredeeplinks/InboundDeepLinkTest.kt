package com.cylanix.unifiedmodules.coredeeplinks

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import com.cylanix.container.webview.WebViewActivity
import com.cylanix.unifiedmodules.coredeeplinks.ui.CoreDeeplinksActivity
import coredeeplinks.ICoreDeepLinks
import coreioc.CoreIoCFactory
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Android's VIEW intent reaches CoreDeeplinksActivity: a registered path goes to its handler, any
 * other link opens in WebViewActivity, which refuses a host that DEEPLINKS_HOST does not allow.
 */
@RunWith(RobolectricTestRunner::class)
class InboundDeepLinkTest : AppStartTest() {
    /** The URLs that the deep link screen opens in WebViewActivity for [link], in order, with the first intent. */
    private fun open(link: String): Pair<List<String?>, Intent?> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        Robolectric.buildActivity(CoreDeeplinksActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val started = generateSequence { app.nextStartedActivity }.toList().reversed()
        started.forEach { assertEquals(WebViewActivity::class.java.name, it.component!!.className) }
        return started.map { it.getStringExtra("extra_url") } to started.firstOrNull()
    }

    private fun loadedBy(intent: Intent): String? {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(StartApp.findWebView(activity.window.decorView)!!).lastLoadedUrl
    }

    @Test
    fun linksAreRoutedToHandlerOrWebViewAndForeignHostIsRefused() {
        StartApp.startLauncher()
        val handled = mutableListOf<String>()
        CoreIoCFactory.create().resolve(ICoreDeepLinks::class.java)!!
            .registerPath("promotions/offers") { handled += it; CompletableDeferred(true) }

        // The handler takes the link; on resume the screen opens WEBVIEW_URL, not the link.
        assertEquals(listOf("http://localhost:8080/"), open("http://localhost/promotions/offers?product=sportsbook").first)
        assertEquals(listOf("http://localhost/promotions/offers?product=sportsbook"), handled)

        val (promo, promoIntent) = open("http://localhost/promo")
        assertEquals(listOf("http://localhost/promo", "http://localhost:8080/"), promo)
        assertEquals("http://localhost/promo", loadedBy(promoIntent!!))

        val (foreign, foreignIntent) = open("https://elsewhere.example/promo")
        assertEquals("https://elsewhere.example/promo", foreign.first())
        assertEquals("http://localhost:8080/", loadedBy(foreignIntent!!))

        // A path that only begins with the registered one is not the handler's.
        val archive = open("http://localhost/promotions/offers-archive").first
        assertEquals(listOf("http://localhost/promotions/offers?product=sportsbook"), handled)
        assertEquals("http://localhost/promotions/offers-archive", archive.first())
    }
}
