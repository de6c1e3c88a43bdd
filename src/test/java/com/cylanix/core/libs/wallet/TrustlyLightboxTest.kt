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

/** A wallet page pays with Trustly: the lightbox opens the widget page, and the Trustly callback return ends it. */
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
    }
}
