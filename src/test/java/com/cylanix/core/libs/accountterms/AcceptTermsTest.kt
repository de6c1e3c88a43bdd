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

/** Accepting the terms: the terms page opens in a VelbeVo modal, and its flow-complete message completes the flow and closes the modal. */
@RunWith(RobolectricTestRunner::class)
class AcceptTermsTest : AppStartTest() {
    @Test
    fun flowCompleteOnTermsPageCompletesAndClosesModal() {
        BridgeCall.start()
        val accepted = AccountTerms.defaultLazy.acceptTermsAsync(null)
        var started: android.content.Intent? = null
        BridgeCall.await { started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        assertEquals(ModalActivity::class.java.name, started!!.component!!.className)
        val modal = Robolectric.buildActivity(ModalActivity::class.java, started).setup().get()
        var modalWebView: android.webkit.WebView? = null
        BridgeCall.await { modalWebView = StartApp.findWebView(modal.window.decorView); modalWebView != null }
        BridgeCall.await { BridgeCall.send(modalWebView!!, "flow-complete", "complete", "{}", "7"); accepted.isCompleted }

        assertTrue(accepted.isCompleted && accepted.getCompleted())
        assertTrue(modal.isFinishing)
    }
}
