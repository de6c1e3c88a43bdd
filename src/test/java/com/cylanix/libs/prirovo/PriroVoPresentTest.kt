package com.cylanix.libs.prirovo

import android.app.Application
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.config3.AppDomain
import app.config3.RacingDomain
import com.cylanix.container.BridgeCall
import com.cylanix.core.libs.velbevo.AlertActivity
import com.cylanix.core.libs.velbevo.ModalActivity
import com.cylanix.core.libs.velbevo.VelbeVo
import com.cylanix.unifiedmodules.account.PageLogin
import com.cylanix.unifiedmodules.account.SignedInPageTest
import java.math.BigDecimal
import localserver.AccountRoutes
import localserver.WalletRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import velbevo.VelbeVoAlertConfig

/**
 * The page opens the account hub for a signed-in account: the page signs in (account-session/new with the session
 * server's answer), then presentPriroVoAsync shows VelbeVo's modal with the hub's Compose content, whose confirmed
 * "Log out" ends the session.
 */
@RunWith(RobolectricTestRunner::class)
class PriroVoPresentTest : SignedInPageTest() {
    private fun find(view: View): ComposeView? = when (view) {
        is ComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun presentOpensTheHubModalWithItsContent() {
        val webView = BridgeCall.start()
        val application = shadowOf(RuntimeEnvironment.getApplication())
        // The page's log-in: the login page in a modal signs in at the session server and hands the session over.
        val session = PageLogin.logIn(webView)
        WalletRoutes.wallets.getOrPut("ann@example.com") { WalletRoutes.Wallet() }.cash = BigDecimal("12.50")

        BridgeCall.send(webView, "cylanix/account-hub/plugin", "presentPriroVoAsync", "{}", "2")
        BridgeCall.await(20) { application.peekNextStartedActivity() != null }
        val intent = application.nextStartedActivity
        assertEquals(ModalActivity::class.java.name, intent.component?.className)
        val modal = Robolectric.buildActivity(ModalActivity::class.java, intent).setup().get()
        BridgeCall.await(10) { find(modal.window.decorView) != null }
        assertNotNull(find(modal.window.decorView))
        // The hub as a user sees it: the wallet card's playable balance (the user's at the wallet server), the session
        // card's time and the config's menu.
        var texts = emptyList<String>()
        BridgeCall.await(30) { texts = texts(modal.window.decorView); texts.containsAll(listOf("Log out", "$12.50")) }
        assertTrue(texts.toString(), texts.containsAll(listOf("Playable balance", "$12.50", "Deposit", "Withdraw", "Log out")))
        assertTrue(texts.toString(), texts.any { it.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) })

        // The wallet card's chevron shows the balance details, and a second tap on it hides them again.
        tap(modal.window.decorView, "Show balance details")
        BridgeCall.await(10) { described(modal.window.decorView, "Hide balance details") }
        tap(modal.window.decorView, "Hide balance details")
        BridgeCall.await(10) { described(modal.window.decorView, "Show balance details") }
        assertTrue(described(modal.window.decorView, "Show balance details"))

        // "Log out" has a pre-alert in the config: tapping it asks first, in VelbeVo's alert, with the config's texts.
        while (application.nextStartedActivity != null) Unit
        val logOut = roots(modal.window.decorView).firstNotNullOf { clickable(it, "Log out") }
        logOut.config[SemanticsActions.OnClick].action!!.invoke()
        BridgeCall.await(10) { application.peekNextStartedActivity() != null }
        val alert = application.nextStartedActivity
        assertEquals(AlertActivity::class.java.name, alert.component?.className)
        val config = VelbeVo.instance.pendingConfigs[alert.getStringExtra("UUID_KEY")] as VelbeVoAlertConfig
        assertEquals(listOf("Log out?", "Log out", "Cancel"), listOf(config.titleText, config.defaultAction.text, config.secondaryAction?.text))
        assertTrue(config.defaultAction.destructive)

        // Confirming (the alert's first button) logs out: the session server's session ends.
        Robolectric.buildActivity(AlertActivity::class.java, alert).setup()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val ended = { AccountRoutes.sessions.values.any { it.sessionId == session.getString("sessionId") && it.ended } }
        BridgeCall.await(20, ended)
        assertTrue(ended())
    }

    @Test
    @Config(application = Application::class)
    fun hubDeepLinkIgnoresAParameterWithoutValue() {
        // A bare flag in the hub link's query is ignored; the other parameters still choose the product.
        var domain: AppDomain? = null
        deepLinkCallback { domain = it }("app://account/hub?debug&product=racing&region=nj")
        assertEquals(RacingDomain("nj"), domain)
    }

    private fun described(view: View, text: String): Boolean = roots(view).any { described(it, text) != null }

    private fun described(node: SemanticsNode, text: String): SemanticsNode? =
        node.takeIf { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            ?: node.children.firstNotNullOfOrNull { described(it, text) }

    /** A finger's tap on the middle of the node that [text] describes. */
    private fun tap(view: View, text: String) {
        val root = composeRoots(view).first { described(it.semanticsOwner.unmergedRootSemanticsNode, text) != null }
        root.measureAndLayoutForTest()
        val center = described(root.semanticsOwner.unmergedRootSemanticsNode, text)!!.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            (root as View).dispatchTouchEvent(MotionEvent.obtain(time, time, action, center.x, center.y, 0))
        }
    }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun roots(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The innermost clickable node that shows [text]. */
    private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { clickable(it, text) }
            ?: node.takeIf { SemanticsActions.OnClick in it.config && text in flatten(it) }

    private fun texts(view: View): List<String> = roots(view).flatMap { flatten(it) }

    private fun flatten(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { flatten(it) }
}
