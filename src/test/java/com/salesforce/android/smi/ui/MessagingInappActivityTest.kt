package com.salesforce.android.smi.ui

import android.app.Application
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.State
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.salesforce.android.smi.ui.internal.navigation.InternalUriHandler
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.EntryFocusState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.RichInputField
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import salesforce.SalesforceConfig

/**
 * The support chat from the page: after the start the page sees the native chat flow among the app's capabilities and follows
 * the open-chat link; GarlaTia's plugin opens the conversation screen on the feed, made from the chat's settings; a
 * message typed and sent there reaches the local chat server, and the server's reply shows in the feed.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingInappActivityTest : AppStartTest() {
    @After
    fun tearDown() {
        UIClient.Factory.destroy()
        stopKoin()
    }

    @Test
    fun chatOpenedFromThePageShowsTheServersReply() {
        val webView = BridgeCall.start()
        val capabilities = shadowOf(webView).getJavascriptInterface("coreWebView")
        assertTrue((capabilities.javaClass.getMethod("getNativeCapabilities").invoke(capabilities) as String)
            .contains(""""topic": "salesforce-native-flow", "methods": ["get"]"""))

        val link = GlobalContext.get().get<SalesforceConfig>().chatIdOverride!!
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        val intent = StartApp.nextStarted(MessagingInappActivity::class.java.name)
        val activity = Robolectric.buildActivity(MessagingInappActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        val root = composeRoot(activity.window.decorView)!!

        val input = root.await { it.config.getOrNull(SemanticsActions.SetText) != null }
        input.config[SemanticsActions.SetText].action!!(AnnotatedString("Where is my payout?"))
        val send = root.await { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Send") == true }
        generateSequence(send) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!()

        root.await { node -> node.texts().any { it.contains("Received: Where is my payout?") } }
    }

    /** The input field with an attachment picked is laid out. */
    @Test
    @Config(application = Application::class)
    fun inputFieldWithAnAttachmentIsLaidOut() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            SMITheme { RichInputField(text = "", attachments = listOf(Attachment(Uri.EMPTY, "audio/mpeg")), onValueChange = {}, onIndexRemoved = {}) }
        }
        ShadowLooper.idleMainLooper()
    }

    /** The entry that the feed opens at is no longer pending focus once it has been focused. */
    @Test
    @Config(application = Application::class)
    fun focusedEntryIsNoLongerPendingFocus() {
        val focusState = EntryFocusState("entry")
        lateinit var pending: State<Boolean>
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { pending = focusState.rememberFocusedState("entry") }
        ShadowLooper.idleMainLooper()
        assertTrue(pending.value)
        focusState.isFocused = true
        assertFalse(pending.value)
    }

    /** A link that is no URI and that no app opens is logged, not thrown. */
    @Test
    @Config(application = Application::class)
    fun linkThatNoAppOpensIsNoCrash() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        shadowOf(activity.application).checkActivities(true)
        InternalUriHandler(UrlDisplayMode.ExternalBrowser, AndroidUriHandler(activity)) {}.openUri("not a link")
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /**
     * The first node that [found] picks, once the screen (fed by the server on other threads) shows it; the feed keeps
     * its newest entries in view by itself.
     */
    private fun ViewRootForTest.await(found: (SemanticsNode) -> Boolean): SemanticsNode {
        repeat(600) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            val nodes = semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            nodes.firstOrNull(found)?.let { return it }
            Thread.sleep(20)
        }
        assertTrue("not shown: " + semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { it.texts() }, false)
        error("unreachable")
    }
}
