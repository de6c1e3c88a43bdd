package com.cylanix.core.libs.accountfitforplay

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.core.libs.accountfitforplay.ui.FitForPlayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The account flow's fit-for-play question: the screen shows the configured texts (account-um-config.json), its
 * positive button answers yes, and leaving the screen answers no.
 */
@RunWith(RobolectricTestRunner::class)
class FitForPlayTest : AppStartTest() {
    @Test
    fun screenAnswersYesOnItsButtonAndNoWhenLeft() {
        BridgeCall.start()
        val scope = CoroutineScope(Dispatchers.IO)

        val yes = scope.async { FitForPlayPresenter().present() }
        val started = runCatching { StartApp.nextStarted(FitForPlayActivity::class.java.name) }.getOrElse { yes.getCompleted(); throw it }
        val screen = Robolectric.buildActivity(FitForPlayActivity::class.java, started).setup()
        var button: SemanticsNode? = null
        BridgeCall.await { button = root(screen.get().window.decorView)?.let { clickable(it.semanticsOwner.rootSemanticsNode, "Yes, continue") }; button != null }
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        BridgeCall.await { yes.isCompleted && screen.get().isFinishing }
        assertEquals(YesResult("Yes, continue"), yes.getCompleted())

        val no = scope.async { FitForPlayPresenter().present() }
        val left = Robolectric.buildActivity(FitForPlayActivity::class.java, StartApp.nextStarted(FitForPlayActivity::class.java.name)).setup()
        BridgeCall.await { left.get().viewModel.stateFlow.value.title.isNotEmpty() }
        left.pause().stop().destroy()
        BridgeCall.await { no.isCompleted }
        assertEquals(NoResult("No, not now"), no.getCompleted())
        assertTrue(screen.get().isFinishing)
    }
}

/** The Compose root under [view]; the fit-for-play and biometric log-in tests click through it. */
internal fun root(view: View): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
}

internal fun clickable(node: SemanticsNode, label: String): SemanticsNode? =
    node.takeIf { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        ?: node.children.firstNotNullOfOrNull { clickable(it, label) }
