package com.cylanix.core.libs.wallet

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.velbevo.ModalActivity
import com.cylanix.core.libs.wallet.utils.WalletUtils
import com.cylanix.unifiedmodules.coredeeplinks.ui.CoreDeeplinksActivity
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A wallet deep link, as Android hands it to the deep link screen, opens its wallet page in a modal; the Interchecks
 * return link answers the wallet page's pending Interchecks payment.
 */
@RunWith(RobolectricTestRunner::class)
class WalletDeepLinksTest : AppStartTest() {
    /** The path of the page that the modal opened for [link] loads. */
    private fun pageOpenedBy(link: String): Uri {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        Robolectric.buildActivity(CoreDeeplinksActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        var modal: Intent? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (modal == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            modal = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == ModalActivity::class.java.name }
            if (modal == null) Thread.sleep(50)
        }
        val activity = Robolectric.buildActivity(ModalActivity::class.java, modal).setup().get()
        var webView: android.webkit.WebView? = null
        com.cylanix.container.BridgeCall.await { webView = StartApp.findWebView(activity.window.decorView); webView != null }
        return Uri.parse(shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun walletLinksOpenTheirPages() {
        val webView = BridgeCall.start()
        assertEquals("/account/transactions", pageOpenedBy("http://localhost/account/transactions").path)
        // A deposit link with amounts opens the top-up page for them.
        val topUp = pageOpenedBy("http://localhost/account/deposit?topUpAmount=10&balanceRequired=25")
        assertEquals("/account/deposit/reload-balance", topUp.path)
        assertEquals("10.0", topUp.getQueryParameter("topUpAmount"))

        // The withdraw page pays with Interchecks: the widget opens outside the app and its return link answers the page.
        BridgeCall.send(webView, "cylanix/fnv-container/wallet", "withdrawFunds", "{}", "5")
        val modal = Robolectric.buildActivity(ModalActivity::class.java, StartApp.nextStarted(ModalActivity::class.java.name)).setup().get()
        var page: android.webkit.WebView? = null
        BridgeCall.await { page = StartApp.findWebView(modal.window.decorView); page != null }
        val widget = "http://localhost:8080/interchecks/widget?amount=33.10"
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for ((uuid, back) in listOf("6" to "status=success", "7" to "errorCode=E42")) {
            BridgeCall.send(page!!, "payment", "payment/INTERCHECKS_ACH", """{"platform":"interchecks","widgetURL":"$widget"}""", uuid)
            var opened: Intent? = null
            BridgeCall.await { opened = app.nextStartedActivity; opened?.action == Intent.ACTION_VIEW }
            assertEquals(widget, opened!!.dataString)
            Robolectric.buildActivity(CoreDeeplinksActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/payout/refunds-interchecks?$back"))).setup()
            val reply = BridgeCall.awaitReply(page!!, uuid)
            assertTrue(reply, reply.contains("resolvePromise(\"$uuid\", true") &&
                reply.contains(if (uuid == "6") "status\\\":\\\"success\\\",\\\"url\\\":\\\"\\\\/payout\\\\/refunds-interchecks?status=success\\\"" else "message\\\":\\\"E42"))
        }
    }

    @Test
    @Config(application = Application::class)
    fun encodedQueryValuesComeThroughOnce() {
        // A link's percent-encoded query value (a space, an ampersand) is read as sent, not encoded a second time.
        val builder = Uri.Builder()
        WalletUtils.populateUriBuilder(builder, URI("app://account/deposit?note=a%20b%26c&x=1"))
        assertEquals("a b&c", builder.build().getQueryParameter("note"))
    }
}
