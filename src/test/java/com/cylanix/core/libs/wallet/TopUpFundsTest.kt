package com.cylanix.core.libs.wallet

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.velbevo.ModalActivity
import com.cylanix.unifiedmodules.account.PageLogin
import com.cylanix.unifiedmodules.account.SignedInPageTest
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A top-up: the reload page opens in a modal, and the new balance that it reports closes it and answers the page;
 * the page's balances are the signed-in user's at the wallet server.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpFundsTest : SignedInPageTest() {
    @Test
    fun topUpPageReportsTheNewBalanceToThePage() {
        val webView = BridgeCall.start()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val session = PageLogin.logIn(webView)

        BridgeCall.send(webView, "cylanix/fnv-container/wallet", "topUpFunds", """{"topUpAmount":10,"balanceRequired":25}""", "6")
        var started: Intent? = null
        BridgeCall.await { started = app.nextStartedActivity; started != null }
        assertEquals(ModalActivity::class.java.name, started!!.component!!.className)
        val controller = Robolectric.buildActivity(ModalActivity::class.java, started).setup()
        val modal = controller.get()
        var modalWebView: android.webkit.WebView? = null
        BridgeCall.await { modalWebView = StartApp.findWebView(modal.window.decorView); modalWebView != null }
        val page = Uri.parse(shadowOf(modalWebView).lastLoadedUrl)
        assertEquals("/account/deposit/reload-balance", page.path)
        assertEquals("10.0", page.getQueryParameter("topUpAmount"))
        assertEquals("25.0", page.getQueryParameter("balanceRequired"))

        BridgeCall.send(modalWebView!!, "topup-complete", "topUpComplete", """{"newBalance":"35.5"}""", "1")
        BridgeCall.await { modal.isFinishing }
        controller.pause().stop().destroy()
        // Task by task, so that the page's answer is seen before a later script (the balance event) replaces it.
        val looper = shadowOf(Looper.getMainLooper())
        var js = ""
        val deadline = System.currentTimeMillis() + 20_000
        while (!js.contains("resolvePromise(\"6\"") && System.currentTimeMillis() < deadline) {
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
            js = shadowOf(webView).lastEvaluatedJavascript.orEmpty()
        }
        assertTrue(js, js.contains("resolvePromise(\"6\", true") && js.contains("35.5"))

        // The payment that the top-up page made, at the wallet server; the page then reads the user's balances.
        val paid = URL("http://localhost:8080/account/wallet/top-up").openConnection() as HttpURLConnection
        paid.requestMethod = "POST"
        paid.doOutput = true
        paid.setRequestProperty("X-Auth-Token", session.getString("authToken"))
        paid.outputStream.use { it.write("""{"amount":10,"paid":true}""".toByteArray()) }
        assertEquals(200, paid.responseCode)
        BridgeCall.send(webView, "cylanix/fnv-container/wallet", "getBalances", "{}", "7")
        BridgeCall.await { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("resolvePromise(\"7\"") }
        val balances = shadowOf(webView).lastEvaluatedJavascript.orEmpty()
        assertTrue(balances, balances.contains("resolvePromise(\"7\", true") && balances.contains("CASH") && balances.contains("10.0"))
    }
}
