package com.cylanix.unifiedmodules.account

import account.model.HintNone
import account.model.IAccount
import android.content.Intent
import android.net.Uri
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.unifiedmodules.coredeeplinks.ui.CoreDeeplinksActivity
import coreioc.CoreIoC
import java.util.UUID
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The account's deep links: Android's VIEW intent for account/login opens the login page in the login modal,
 * through which the user signs in; signed out, the one for account/join opens the join page.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDeepLinkTest : SignedInPageTest() {
    private fun link(path: String) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        Robolectric.buildActivity(CoreDeeplinksActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/$path"))).setup()
    }

    @Test
    fun accountLinksOpenLoginAndJoinPages() {
        val webView = BridgeCall.start()
        link("account/login")
        val loginPage = PageLogin.modalPage("/login")
        val email = "link-${UUID.randomUUID()}@example.com"
        PageLogin.post("/join", email, "x")
        val session = PageLogin.post("/login", email, "x").second
        BridgeCall.send(loginPage, "account-session", "new", JSONObject().put("session", session).toString(), "1")
        val held = CoreIoC.instance().resolve(IAccount::class.java)!!.getSessionAsync(HintNone, null)
        BridgeCall.await(60) { held.isCompleted }
        assertEquals(session.getString("sessionId"), held.getCompleted()?.sessionId)

        // Signed out again, the join link opens the join page.
        BridgeCall.send(webView, "cylanix/fnv-container/account", "clearSession", "{}", "2")
        BridgeCall.awaitReply(webView, "2")
        link("account/join")
        PageLogin.modalPage("/join")
    }
}
