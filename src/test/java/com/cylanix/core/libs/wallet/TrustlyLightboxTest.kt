package com.cylanix.core.libs.wallet

import android.net.Uri
import android.webkit.WebView
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.velbevo.ModalActivity
import com.cylanix.core.libs.wallet.trustly.LightboxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A wallet page pays with Trustly: the lightbox opens the widget page, and the Trustly callback return ends it and
 * answers the page's call; a cancel answers it too.
 */
@RunWith(RobolectricTestRunner::class)
class TrustlyLightboxTest : AppStartTest() {
    @Suppress("DEPRECATION")
    @Test
    fun callbackReturnEndsTheLightbox() {
        val webView = BridgeCall.start()
        BridgeCall.send(webView, "cylanix/fnv-container/wallet", "depositFunds", "{}", "4")
        val modal = Robolectric.buildActivity(ModalActivity::class.java, StartApp.nextStarted(ModalActivity::class.java.name)).setup().get()
        var page: WebView? = null
        BridgeCall.await { page = StartApp.findWebView(modal.window.decorView); page != null }

        val widget = "http://localhost:8080/trustly/lightbox"
        BridgeCall.send(page!!, "payment", "payment/PAY_WITH_MY_BANK_ACH", """{"platform":"trustly","widgetURL":"$widget","amount":"25.00"}""", "8")
        val lightbox = Robolectric.buildActivity(LightboxActivity::class.java, StartApp.nextStarted(LightboxActivity::class.java.name)).setup().get()
        val trustly = lightbox.binding.trustlyView.webView
        val loaded = Uri.parse(shadowOf(trustly).lastLoadedUrl)
        assertEquals("/trustly/lightbox", loaded.path)
        assertEquals("25.00", loaded.getQueryParameter("amount"))

        assertTrue(shadowOf(trustly).webViewClient.shouldOverrideUrlLoading(trustly, "http://localhost/wallet/deposit/trustly-callback?status=2"))
        assertTrue(lightbox.isFinishing)
        val returned = BridgeCall.awaitReply(page!!, "8")
        assertTrue(returned, returned.contains("resolvePromise(\"8\", true") && returned.contains("status") && returned.contains("2"))

        // Without a widget URL the lightbox opens the app scheme's Trustly link; leaving by the cancel URL settles the call.
        val cancelUrl = "http://localhost/wallet/deposit/trustly-cancel"
        BridgeCall.send(page!!, "payment", "payment/PAY_WITH_MY_BANK_ACH", """{"platform":"trustly","amount":"10.00","cancelUrl":"$cancelUrl"}""", "9")
        val second = Robolectric.buildActivity(LightboxActivity::class.java, StartApp.nextStarted(LightboxActivity::class.java.name)).setup().get()
        val view = second.binding.trustlyView.webView
        val opened = Uri.parse(shadowOf(view).lastLoadedUrl)
        assertEquals("sports2://trustly", "${opened.scheme}://${opened.host}")
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, cancelUrl))
        assertTrue(second.isFinishing)
        val cancelled = BridgeCall.awaitReply(page!!, "9")
        assertTrue(cancelled, cancelled.contains("Promise(\"9\"") && cancelled.contains("cancel"))
    }
}
