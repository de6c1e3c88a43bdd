package com.cylanix.libs.salesforcelibrary

import android.app.NotificationManager
import android.provider.Settings
import app.garlatia.ConversationStorage2
import com.cylanix.container.AppStartTest
import com.cylanix.container.BridgeCall
import com.cylanix.container.ContainerFirebaseMessagingService
import com.cylanix.container.StartApp
import com.cylanix.container.webview.WebViewActivity
import com.salesforce.android.smi.ui.MessagingInappActivity
import com.salesforce.android.smi.ui.UIClient
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A push message's conversation id opens the chat on that conversation: its banner opens the container screen, and the
 * id is kept for the next start; ending the chat moves on to a new conversation.
 */
@RunWith(RobolectricTestRunner::class)
class GarlaTiaTest : AppStartTest() {
    @After
    fun tearDown() = UIClient.Factory.destroy()

    @Test
    fun pushConversationOpensTheChatAndEndingItMovesToANewOne() {
        val app = RuntimeEnvironment.getApplication()
        val conversationId = UUID.randomUUID().toString()
        // Animations off, as StartApp starts the launcher: the loading bar's endless animation would else draw frames forever.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The chat's push message shows a banner; tapping it opens the container screen with the conversation's id.
        Robolectric.setupService(ContainerFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("chat").addData("conversation_id", conversationId).build())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        BridgeCall.await { notifications.allNotifications.isNotEmpty() }
        val banner = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        Robolectric.buildActivity(WebViewActivity::class.java, banner).setup()
        StartApp.nextStarted(MessagingInappActivity::class.java.name)
        val stored = { ConversationStorage2(app).sharedPrefs.getString("conversationId", null) }
        assertEquals(conversationId, UIClient.Factory.instance()!!.configuration.conversationId.toString())
        assertEquals(conversationId, stored())

        runBlocking { GarlaTia.getInstance().teardownChatSession() }
        assertNotEquals(conversationId, stored())
    }
}
