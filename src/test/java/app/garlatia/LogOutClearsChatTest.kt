package app.garlatia

import com.cylanix.container.BridgeCall
import com.cylanix.unifiedmodules.account.PageLogin
import com.cylanix.unifiedmodules.account.SignedInPageTest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The log-out clears the support chat's data: for a user signed in through the page, the chat keeps its
 * conversation, and the page's log-out clears it.
 */
@RunWith(RobolectricTestRunner::class)
class LogOutClearsChatTest : SignedInPageTest() {
    private val account = "cylanix/fnv-container/account"

    @Test
    fun pageLogOutClearsTheChatsConversation() {
        val webView = BridgeCall.start()
        // The page's log-in: the login page in a modal signs in at the session server and hands the session over.
        PageLogin.logIn(webView)
        val stored = { ConversationStorage2(RuntimeEnvironment.getApplication()).sharedPrefs.getString("conversationId", null) }
        BridgeCall.await { stored() != null }
        assertNotNull(stored())
        BridgeCall.send(webView, account, "clearSession", "{}", "2")
        BridgeCall.await { stored() == null }
        assertNull(stored())
    }
}
