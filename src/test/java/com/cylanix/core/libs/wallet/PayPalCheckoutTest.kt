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
 * return, as Android hands the app link to the deep link screen, answers the page: with the nonce when it is the
 * approved return of the checkout that was opened, with a failure when it carries another checkout's token.
 */
@RunWith(RobolectricTestRunner::class)
class PayPalCheckoutTest : AppStartTest() {
    @Test
    fun approvedReturnOfTheOpenedCheckoutAnswersThePageWithTheNonce() {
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
        // A return that carries another checkout's token is refused.
        val foreign = pay(page!!, params, "7") { "http://localhost/braintree-payments/success?token=EC-1&PayerID=PAYER7" }
        assertTrue(foreign, foreign.contains("resolvePromise(\"7\"") && foreign.contains("without approval") && !foreign.contains("nonce"))
        // The return of the checkout that was opened, on the SDK's /onetouch path, is approved.
        val own = pay(page!!, params, "8") { token -> "http://localhost/onetouch/v1/success?token=$token&PayerID=PAYER7" }
        assertTrue(own, own.contains("resolvePromise(\"8\", true") && own.contains("PAYER7") && own.contains("nonce"))
    }

    /**
     * The page's PayPal payment [uuid]: the host opens the checkout in the browser, then Android hands the app link
     * that [returnLink] makes from the checkout's token to the deep link screen; gives back the page's answer.
     */
    private fun pay(page: WebView, params: String, uuid: String, returnLink: (String) -> String): String {
        BridgeCall.send(page, "payment", "payment/PAYPAL", """{"platform":"braintree","token":"sandbox_key","data":{"method":"paypal","data":$params}}""", uuid)
        val host = Robolectric.buildActivity(PayPalHostActivity::class.java, StartApp.nextStarted(PayPalHostActivity::class.java.name)).setup()
        val browser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("www.paypal.com", browser.data!!.host)
        host.pause()

        val link = returnLink(browser.data!!.getQueryParameter("token")!!)
        Robolectric.buildActivity(CoreDeeplinksActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        host.newIntent(StartApp.nextStarted(PayPalHostActivity::class.java.name))
        var js = ""
        BridgeCall.await { js = shadowOf(page).lastEvaluatedJavascript.orEmpty(); js.contains("resolvePromise(\"$uuid\"") }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.get().isFinishing)
        return js
    }
}
