package app.garlatia

import com.cylanix.container.BridgeCall
import com.cylanix.container.StartApp
import com.cylanix.unifiedmodules.account.PageLogin
import com.cylanix.unifiedmodules.account.SignedInPageTest
import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.ui.UIClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import salesforce.SalesforceConfig

/** The chat's user is the account's signed-in user: a chat opened after the page's log-in fills the pre-chat email with it. */
@RunWith(RobolectricTestRunner::class)
class SignedInChatUserTest : SignedInPageTest() {
    @After
    fun tearDown() = UIClient.Factory.destroy()

    @Test
    fun chatOpenedAfterLogInFillsTheUsersEmail() {
        val webView = BridgeCall.start()
        PageLogin.logIn(webView, "ann@example.com")
        val link = GlobalContext.get().get<SalesforceConfig>().chatIdOverride!!
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        StartApp.nextStarted(MessagingInappActivity::class.java.name)

        val email = InternalPreChatField("_email", 0, PreChatLabels("Email"), PreChatFieldType.Email, false, 80)
        val filled = UIClient.Factory.instance()!!.preChatFieldValueProvider!!.invoke(listOf(email)).single()
        assertEquals("ann@example.com", filled.userInput)
        assertFalse(filled.isEditable)
    }
}
