package app.garlatia

import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.unifiedmodules.account.DeviceKeyStore
import com.cylanix.unifiedmodules.account.PageLogin
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 15's log-out clears the support chat's data: for a user signed in through the page, the chat keeps its
 * conversation, and the page's log-out clears it.
 */
@RunWith(RobolectricTestRunner::class)
class LogOutClearsChatTest : AppStartTest() {
    private val account = "cylanix/fnv-container/account"

    @Before
    fun deviceKeyStore() = DeviceKeyStore.install()

    @After
    fun noDeviceKeyStore() = DeviceKeyStore.remove()

    @Test
    fun pageLogOutClearsTheChatsConversation() {
        val webView = BridgeCall.start()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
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
