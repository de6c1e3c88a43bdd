package com.cylanix.core.libs.wallet

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import com.cylanix.core.libs.velbevo.ModalActivity
import com.cylanix.unifiedmodules.coredeeplinks.ui.CoreDeeplinksActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A wallet deep link, as Android hands it to the deep link screen, opens its wallet page in a modal. */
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
        StartApp.startLauncher()
        assertEquals("/account/transactions", pageOpenedBy("http://localhost/account/transactions").path)
        // A deposit link with amounts opens the top-up page for them.
        val topUp = pageOpenedBy("http://localhost/account/deposit?topUpAmount=10&balanceRequired=25")
        assertEquals("/account/deposit/reload-balance", topUp.path)
        assertEquals("10.0", topUp.getQueryParameter("topUpAmount"))
    }
}
