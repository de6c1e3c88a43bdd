package com.cylanix.coremodules.px

import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.unifiedmodules.account.PageLogin
import com.cylanix.unifiedmodules.account.SignedInPageTest
import com.evreren.mobile_sdk.block.PXBlockActivity
import localserver.PxRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * PX block screen: once PX enforces the user route, the page's request for the signed-in user goes out
 * through the session's HTTP client, whose PX interceptor (AutoPx over the started module's handler) takes the block
 * answer and opens the block screen; going back closes it, the challenge ends cancelled and the page's call fails.
 */
@RunWith(RobolectricTestRunner::class)
class PxBlockTest : SignedInPageTest() {
    @Test
    fun blockAnswerOpensBlockScreenAndBackCancelsIt() {
        val webView = BridgeCall.start()
        PageLogin.logIn(webView)
        PxRoutes.enforced += "/users/current"
        BridgeCall.send(webView, "cylanix/fnv-container/account", "getUser", "{}", "7", settle = false)

        val intent = StartApp.nextStarted(PXBlockActivity::class.java.name)
        assertEquals("/users/current", PxRoutes.blockedVisitors[intent.getStringExtra("vid")])
        val screen = Robolectric.buildActivity(PXBlockActivity::class.java, intent).setup().get()
        @Suppress("DEPRECATION")
        screen.onBackPressed()
        val answer = BridgeCall.awaitReply(webView, "7")
        PxRoutes.enforced.clear()

        assertTrue(answer, answer.contains("Promise(\"7\", false"))
        assertTrue(screen.isFinishing && PXBlockActivity.K0.isEmpty())
    }
}
