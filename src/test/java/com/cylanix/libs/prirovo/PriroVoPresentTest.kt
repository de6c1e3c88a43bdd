package com.cylanix.libs.prirovo

import account.model.AccountSession
import account.model.AccountSessionHint
import account.model.IAccount
import account.model.IAccountSession
import account.model.MfaInfo
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.auth.Token
import app.config3.AppDomain
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.core.libs.account.IAccountUser
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.core.libs.velbevo.ModalActivity
import coreioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Base64
import java.util.Date

/**
 * The page opens the account hub for a signed-in account: presentPriroVoAsync shows VelbeVo's modal with the hub's
 * Compose content. The signed-in account is the test's own IAccount on CoreIoC, holding one session.
 */
@RunWith(RobolectricTestRunner::class)
class PriroVoPresentTest : AppStartTest() {
    private fun find(view: View): ComposeView? = when (view) {
        is ComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    private val jwt = (System.currentTimeMillis() / 1000 - 60)
        .let { """{"sub":"u1","crt":$it,"exp":${it + 3600}}""" }
        .let { "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) + "." }

    private val session = object : AccountSession {
        override val sessionId = "s1"
        override val authToken = Token(jwt)
        override val loginToken = Token(jwt)
        override val serverCreated: Date? = Date()
        override val mfa: MfaInfo? = null
        override val onboardingState: String? = null
        override val authTokenJwt = jwt
    }

    @Test
    fun presentOpensTheHubModalWithItsContent() {
        val webView = BridgeCall.start()
        CoreIoC.instance().register(IAccount::class.java, object : IAccount {
            override fun acceptTermsAsync(appDomain: AppDomain?): Deferred<Boolean> = CompletableDeferred(true)
            override fun getSessionAsync(hint: AccountSessionHint, appDomain: AppDomain?) = CompletableDeferred<IAccountSession?>(session)
            override fun getUserAsync(hint: AccountSessionHint, appDomain: AppDomain?) = CompletableDeferred<Result<IAccountUser?>>(Result.success(null))
            override fun verifyUserAsync(appDomain: AppDomain?) = CompletableDeferred(Unit)
            override fun setupMFAAsync(appDomain: AppDomain?) = CompletableDeferred(Unit)
            override fun presentAccountSupport(appDomain: AppDomain?) = CompletableDeferred(Unit)
            override fun registerDeepLink(linkPath: String, handler: suspend (IAccount, String) -> Unit) = Unit
            override fun authenticationStatus(appDomain: AppDomain?): Deferred<AuthenticationStatus?> = CompletableDeferred(null)
            override fun onUserInteractionDetected() = Unit
        })
        val application = shadowOf(RuntimeEnvironment.getApplication())
        BridgeCall.send(webView, "cylanix/account-hub/plugin", "presentPriroVoAsync", "{}", "1")
        BridgeCall.await { application.peekNextStartedActivity() != null }
        val intent = application.nextStartedActivity
        assertEquals(ModalActivity::class.java.name, intent.component?.className)
        val modal = Robolectric.buildActivity(ModalActivity::class.java, intent).setup().get()
        BridgeCall.await(10) { find(modal.window.decorView) != null }
        assertNotNull(find(modal.window.decorView))
    }
}
