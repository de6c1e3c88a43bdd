package com.cylanix.core.libs.account

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.core.libs.velbevo.R
import com.cylanix.container.StartApp
import com.cylanix.core.libs.velbevo.ModalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Setting up MFA from the page (cylanix/fnv-container/account, setupMFA): the two-factor page opens in a VelbeVo
 * modal, and the page's promise resolves once the user closes it.
 */
@RunWith(RobolectricTestRunner::class)
class SetupMfaTest : AppStartTest() {
    @Test
    fun setupMfaOpensTwoFactorPageAndResolvesWhenClosed() {
        val webView = BridgeCall.start()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        BridgeCall.send(webView, "cylanix/fnv-container/account", "setupMFA", "{}", "4")
        var started: Intent? = null
        BridgeCall.await { started = app.nextStartedActivity; started != null }
        assertEquals(ModalActivity::class.java.name, started!!.component!!.className)
        val controller = Robolectric.buildActivity(ModalActivity::class.java, started).setup()
        val modal = controller.get()
        var modalWebView: WebView? = null
        BridgeCall.await { modalWebView = StartApp.findWebView(modal.window.decorView); modalWebView != null }
        assertEquals("/account/two-factor-authentication", Uri.parse(shadowOf(modalWebView).lastLoadedUrl).path)

        modal.findViewById<View>(R.id.trailing_action_icon)!!.performClick()
        BridgeCall.await { modal.isFinishing }
        assertTrue(modal.isFinishing)
        controller.pause().stop().destroy()
        // Android destroys the finished modal; the page then gets the flow's end event and its answer.
        val reply = BridgeCall.awaitReply(webView, "4")
        assertTrue(reply, reply.contains("resolvePromise(\"4\", true"))
    }
}
