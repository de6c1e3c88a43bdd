package app.garlatia

import android.content.Intent
import android.webkit.WebView
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.velbevo.ModalActivity
import com.cylanix.unifiedmodules.account.DeviceKeyStore
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        BridgeCall.send(webView, account, "launchLogin", "{}", "1")
        var started: Intent? = null
        BridgeCall.await { started = app.nextStartedActivity; started != null }
        val login = Robolectric.buildActivity(ModalActivity::class.java, started).setup().get()
        var loginWebView: WebView? = null
        BridgeCall.await { loginWebView = StartApp.findWebView(login.window.decorView); loginWebView != null }
        val answer = URL("http://localhost:8080/login").openConnection() as HttpURLConnection
        answer.requestMethod = "POST"
        answer.doOutput = true
        answer.setRequestProperty("Content-Type", "application/json")
        answer.outputStream.use { it.write("""{"email":"ann@example.com","password":"x"}""".toByteArray()) }
        val session = JSONObject(answer.inputStream.bufferedReader().readText())
        BridgeCall.send(loginWebView!!, "account-session", "new", JSONObject().put("session", session).toString(), "1")
        BridgeCall.await(5) { false }
        val stored = { ConversationStorage2(RuntimeEnvironment.getApplication()).sharedPrefs.getString("conversationId", null) }
        assertNotNull(stored())
        BridgeCall.send(webView, account, "clearSession", "{}", "2")
        BridgeCall.await { stored() == null }
        assertNull(stored())
    }
}
