package com.cylanix.core.libs.wallet

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.velbevo.ModalActivity
import com.cylanix.core.libs.velbevo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The page opens a wallet page: a modal web view at the page's path, whose closing answers the page. */
@RunWith(RobolectricTestRunner::class)
class WalletPagesTest : AppStartTest() {
    @Test
    fun depositFundsOpensTheDepositPageInAModal() {
        val webView = BridgeCall.start()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit

        BridgeCall.send(webView, "cylanix/fnv-container/wallet", "depositFunds", "{}", "4")
        var started: Intent? = null
        BridgeCall.await { started = app.nextStartedActivity; started != null }
        assertEquals(ModalActivity::class.java.name, started!!.component!!.className)
        val controller = Robolectric.buildActivity(ModalActivity::class.java, started).setup()
        val modal = controller.get()
        var modalWebView: android.webkit.WebView? = null
        BridgeCall.await { modalWebView = StartApp.findWebView(modal.window.decorView); modalWebView != null }
        assertEquals("Deposit", modal.requireViewById<TextView>(R.id.page_name).text.toString())
        assertEquals("/account/deposit", android.net.Uri.parse(shadowOf(modalWebView).lastLoadedUrl).path)
        assertFalse(shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("resolvePromise(\"4\""))
        // A payment message whose platform does not fit its method is answered as malformed, naming the provider.
        val refused = BridgeCall.send(modalWebView!!, "payment", "payment/PAYPAL", """{"platform":"trustly"}""", "2")
        assertTrue(refused, refused.contains("resolvePromise(\"2\", true") && refused.contains("Payment request malformed") && refused.contains("PAYPAL"))

        val close = modal.requireViewById<android.widget.Button>(R.id.trailing_action_button)
        assertEquals("Cancel", close.text.toString())
        close.performClick()
        BridgeCall.await { modal.isFinishing }
        controller.pause().stop().destroy()
        // Task by task, so that the page's answer is seen before a later script (the balance event) replaces it.
        val looper = shadowOf(Looper.getMainLooper())
        var js = ""
        val deadline = System.currentTimeMillis() + 20_000
        while (!js.contains("resolvePromise(\"4\"") && System.currentTimeMillis() < deadline) {
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
            js = shadowOf(webView).lastEvaluatedJavascript.orEmpty()
        }
        assertTrue(js, js.contains("resolvePromise(\"4\", true"))
    }
}
