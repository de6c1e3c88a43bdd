package app.chatstatus

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.garlatia.ConversationStorage2
import app.ui.OverlayManager
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.container.webview.WebViewActivity
import com.cylanix.libs.salesforcelibrary.GarlaTia
import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.ui.UIClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import salesforce.SalesforceConfig

/**
 * The support chat's overlay: while a chat opened from the page runs, the app's screen shows the floating chat button, whose end
 * button asks for confirmation before the chat ends (and the next chat is a new conversation).
 */
@RunWith(RobolectricTestRunner::class)
class ChatOverlayTest : AppStartTest() {
    @After
    fun tearDown() {
        OverlayManager.destroy()
        UIClient.Factory.destroy()
    }

    @Test
    fun endChatButtonOverTheAppAsksFirst() {
        val app = RuntimeEnvironment.getApplication()
        val webView = BridgeCall.start()
        val link = GlobalContext.get().get<SalesforceConfig>().chatIdOverride!!
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link)
        val chatScreen = Robolectric.buildActivity(MessagingInappActivity::class.java,
            StartApp.nextStarted(MessagingInappActivity::class.java.name)).setup().get()
        // The user's first message starts the conversation, which the session then waits on.
        val feed = composeRoot(chatScreen.window.decorView)!!
        feed.find { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("Hello"))
        feed.click { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Send") == true }
        val chat = GarlaTia.getInstance()
        BridgeCall.await { chat.messagingSessionStateFlow.value.status in setOf(ChatSessionStatus.Waiting, ChatSessionStatus.Active) }
        val conversation = ConversationStorage2(app).sharedPrefs.getString("conversationId", null)

        // Back on the app's screen, the chat button floats over it.
        Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)).setup()
        BridgeCall.await { OverlayManager.isShowing }
        composeRoot(OverlayManager.overlayView!!)!!
            .click { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("end chat") == true }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(conversation, ConversationStorage2(app).sharedPrefs.getString("conversationId", null))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        BridgeCall.await { ConversationStorage2(app).sharedPrefs.getString("conversationId", null) != conversation }
        assertNotEquals(conversation, ConversationStorage2(app).sharedPrefs.getString("conversationId", null))
    }

    /** The first node that [found] picks, once the screen shows it. */
    private fun ViewRootForTest.find(found: (SemanticsNode) -> Boolean): SemanticsNode {
        var node: SemanticsNode? = null
        BridgeCall.await { node = semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).firstOrNull(found); node != null }
        return node!!
    }

    /** Clicks the node that [found] picks, or the nearest clickable node holding it. */
    private fun ViewRootForTest.click(found: (SemanticsNode) -> Boolean) =
        generateSequence(find(found)) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
