package com.cylanix.core.libs.wallet

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.velbevo.ModalActivity
import com.cylanix.core.libs.wallet.braintree.paypal.PayPalHostActivity
import com.cylanix.unifiedmodules.coredeeplinks.ui.CoreDeeplinksActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A wallet page pays with PayPal: the host activity opens the checkout in the browser, and the
 * approved return, as Android hands the app link to the deep link screen, answers the page with the nonce.
 */
@RunWith(RobolectricTestRunner::class)
class PayPalCheckoutTest : AppStartTest() {
    @Test
    fun approvedReturnAnswersThePageWithTheNonce() {
        val webView = BridgeCall.start()
        BridgeCall.send(webView, "cylanix/fnv-container/wallet", "depositFunds", "{}", "4")
        val modal = Robolectric.buildActivity(ModalActivity::class.java, StartApp.nextStarted(ModalActivity::class.java.name)).setup().get()
        var page: WebView? = null
        BridgeCall.await { page = StartApp.findWebView(modal.window.decorView); page != null }

        val params = """{"walletUmPayPalAppSwitchEnabled":false,"flow":"checkout","intent":"authorize","currency":"USD",""" +
            """"locale":"en_US","enableShippingAddress":false,"useraction":"commit","amount":"10.00"}"""
        // Without the client token the launcher refuses before any screen starts.
        val refused = BridgeCall.send(page!!, "payment", "payment/PAYPAL", """{"platform":"braintree","data":{"method":"paypal","data":$params}}""", "6")
        assertTrue(refused, refused.contains("resolvePromise(\"6\", true") && refused.contains("Decoding payment platform"))
        BridgeCall.send(page!!, "payment", "payment/PAYPAL", """{"platform":"braintree","token":"sandbox_key","data":{"method":"paypal","data":$params}}""", "7")
        val host = Robolectric.buildActivity(PayPalHostActivity::class.java, StartApp.nextStarted(PayPalHostActivity::class.java.name)).setup()
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("www.paypal.com", browser.data!!.host)
        host.pause()

        val link = "http://localhost/braintree-payments/success?token=EC-1&PayerID=PAYER7"
        Robolectric.buildActivity(CoreDeeplinksActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        host.newIntent(StartApp.nextStarted(PayPalHostActivity::class.java.name))
        var js = ""
        BridgeCall.await { js = shadowOf(page).lastEvaluatedJavascript.orEmpty(); js.contains("resolvePromise(\"7\"") }
        assertTrue(js, js.contains("resolvePromise(\"7\", true") && js.contains("PAYER7") && js.contains("nonce"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.get().isFinishing)
    }
}
