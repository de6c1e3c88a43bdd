package com.salesforce.android.smi.core

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.cylanix.container.AppStartTest
import com.cylanix.container.StartApp
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import salesforce.SalesforceConfig

/**
 * Core: after the start, the core client made from the chat's settings in container.properties creates a
 * conversation on the local chat server when its first message is sent, and reads the entries back (the message and
 * the server's reply) into its database, counts the reply unread until it is marked read and reads the transcript
 * back; once the conversation is ended, a message that the server refuses is kept as failed.
 */
@RunWith(RobolectricTestRunner::class)
class CoreClientTest : AppStartTest() {
    @Test
    fun messageIsSentAndReadBackFromTheServer() = runBlocking {
        StartApp.startLauncher()
        val settings = GlobalContext.get().get<SalesforceConfig>()
        val client = CoreClient.factory.create(
            RuntimeEnvironment.getApplication(),
            CoreConfiguration(settings.instanceUrlOverride!!, settings.organizationIdOverride!!, "Support_Chat"),
        )
        val conversation = client.conversationClient(UUID.randomUUID())

        val sent = conversation.sendMessage("Where is my payout?")
        assertEquals(ConversationEntryStatus.Sent, (sent as Result.Success).data.status)
        val entries = conversation.conversationEntriesPaged().loaded(2)
        assertEquals(listOf("Received: Where is my payout?", "Where is my payout?"), entries.map { it.text })
        assertTrue((client.conversations(10, true, null) as Result.Success).data.any { it.identifier == conversation.conversationId })
        val unread = suspend { (conversation.conversation.first() as Result.Success).data.unreadMessageCount }
        assertEquals(1, unread())
        assertTrue(conversation.markAsRead(entries.first()) is Result.Success)
        assertEquals(0, unread())
        val transcript = (conversation.retrieveTranscript() as Result.Success).data.bufferedReader().readText()
        assertTrue(transcript, transcript.endsWith("You: Where is my payout?\nChatbot: Received: Where is my payout?"))

        assertTrue(conversation.endSession() is Result.Success)
        assertTrue(conversation.sendMessage("Hello?") is Result.Error)
        val failed = conversation.conversationEntriesPaged().loaded(3).first()
        assertEquals("Hello?" to ConversationEntryStatus.Error, failed.text to failed.status)

        // The database's reads by key: a missing row is null, the conversation's participant is found by its id.
        val database = CoreDatabase.getInstance(RuntimeEnvironment.getApplication())
        assertNull(database.optionItemDao().read("no-such-option"))
        assertNull(database.richLinkDao().read("no-such-image"))
        assertNull(database.preChatFieldDao().read(conversation.conversationId, "no-such-field"))
        assertNull(database.choiceListDao().read("no-such-list", "no-such-value"))
        assertEquals(conversation.conversationId, database.conversationParticipantCrossRefDao().read(conversation.conversationId).identifier)

        // The device's push token is kept, and marked registered once the server has registered it.
        assertTrue(client.registerDevice(RuntimeEnvironment.getApplication(), "push-token") is Result.Success)
        val token = database.notificationTokenDao().read()
        assertEquals("push-token" to DeviceRegistrationStatus.Registered, token?.deviceToken to token?.status)
    }

    private val ConversationEntry.text get() = ((payload as EntryPayload.MessagePayload).content as StaticContentFormat.TextFormat).text

    /** The entries of the first page once at least [count] have loaded, newest first. */
    private suspend fun Flow<Result<PagingData<ConversationEntry>>>.loaded(count: Int): List<ConversationEntry> {
        val presenter = object : PagingDataPresenter<ConversationEntry>(EmptyCoroutineContext) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<ConversationEntry>) {}
        }
        return coroutineScope {
            val collecting = launch {
                filterIsInstance<Result.Success<PagingData<ConversationEntry>>>().collectLatest { presenter.collectFrom(it.data) }
            }
            try {
                withTimeout(10_000) {
                    while (presenter.snapshot().items.size < count) delay(50)
                    presenter.snapshot().items
                }
            } finally {
                collecting.cancel()
            }
        }
    }
}
