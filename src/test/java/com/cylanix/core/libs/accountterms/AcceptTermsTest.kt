package com.cylanix.core.libs.accountterms

import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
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
 * Accepting the terms from the page (cylanix/fnv-container/account, acceptTerms): the terms page opens in a VelbeVo
 * modal, and its flow-complete message closes the modal and answers the page with true; closed before that, it answers
 * false.
 */
@RunWith(RobolectricTestRunner::class)
class AcceptTermsTest : AppStartTest() {
    @Test
    fun flowCompleteOnTermsPageCompletesAndClosesModal() {
        val webView = BridgeCall.start()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        BridgeCall.send(webView, "cylanix/fnv-container/account", "acceptTerms", "{}", "9")
        var started: android.content.Intent? = null
        BridgeCall.await { started = app.nextStartedActivity; started != null }
        assertEquals(ModalActivity::class.java.name, started!!.component!!.className)
        val modal = Robolectric.buildActivity(ModalActivity::class.java, started).setup().get()
        var modalWebView: android.webkit.WebView? = null
        BridgeCall.await { modalWebView = StartApp.findWebView(modal.window.decorView); modalWebView != null }
        BridgeCall.send(modalWebView!!, "flow-complete", "complete", "{}", "7", settle = false)
        val reply = BridgeCall.awaitReply(webView, "9")
        assertTrue(reply, reply.contains("resolvePromise(\"9\", true") && reply.contains("true}"))
        BridgeCall.await { modal.isFinishing }
        assertTrue(modal.isFinishing)

        // Closing the terms page before its flow completes declines them: the page gets false.
        BridgeCall.send(webView, "cylanix/fnv-container/account", "acceptTerms", "{}", "10")
        BridgeCall.await { started = app.nextStartedActivity; started?.component?.className == ModalActivity::class.java.name }
        val declined = Robolectric.buildActivity(ModalActivity::class.java, started).setup()
        BridgeCall.await { StartApp.findWebView(declined.get().window.decorView) != null }
        declined.get().requireViewById<android.widget.Button>(com.cylanix.core.libs.velbevo.R.id.trailing_action_button).performClick()
        BridgeCall.await { declined.get().isFinishing }
        declined.pause().stop().destroy()
        val refused = BridgeCall.awaitReply(webView, "10")
        assertTrue(refused, refused.contains("resolvePromise(\"10\", true") && refused.contains("false}"))
    }
}
