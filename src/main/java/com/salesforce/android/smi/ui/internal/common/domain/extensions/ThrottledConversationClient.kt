/*
 * Wraps a ConversationClient so that each outgoing operation runs through its own Throttle, built
 * with Throttle.first and THROTTLE_INTERVAL. Each public suspend method packs its arguments into
 * the single input value its throttle takes: Unit, a Pair or a Triple. It then awaits that
 * throttle's async call. The private constructor forces callers to get the instance from the
 * companion SingletonHolder, which is handed the ConversationClient.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.Context
import android.net.Uri
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.common.internal.util.Throttle
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Every throttle below calls this one wrapped client, so all calls made through the holder's
 * instance share it.
 */
internal class ThrottledConversationClient private constructor(private val conversationClient: ConversationClient) {
    /**
     * Each operation has its own Throttle instance, so input for one operation never passes
     * through another operation's throttle.
     */
    private val sendReply: Throttle<OptionItem, ConversationEntry> = Throttle.first(THROTTLE_INTERVAL) { replyOptionItem ->
        conversationClient.sendReply(replyOptionItem)
    }

    private val sendMessage: Throttle<String, ConversationEntry> = Throttle.first(THROTTLE_INTERVAL) { content ->
        conversationClient.sendMessage(content)
    }

    private val sendForm: Throttle<Message.FormMessage, ConversationEntry> = Throttle.first(THROTTLE_INTERVAL) { formMessage ->
        conversationClient.sendForm(formMessage)
    }

    /**
     * Takes Unit because the transcript call has no arguments, yet Throttle still needs an input
     * type.
     */
    private val retrieveTranscript: Throttle<Unit, InputStream> = Throttle.first(THROTTLE_INTERVAL) {
        conversationClient.retrieveTranscript()
    }

    /**
     * The result is always Result.Success around a list with one Result per Uri, so a failed file
     * shows up as an Error element rather than failing the whole batch.
     */
    private val sendAttachments: Throttle<Triple<Context, List<Uri>, String?>, List<Result<ConversationEntry>>> = Throttle.first(THROTTLE_INTERVAL) {
        val context = it.first
        val attachments = it.second
        val message = it.third
        Result.Success(
            withContext(Dispatchers.Main) {
                // Starts one child coroutine per Uri, and sendAttachment moves each of them to
                // Dispatchers.IO. awaitAll keeps input order, so Uris [a, b] give results [a's,
                // b's].
                attachments.map { uri ->
                    async {
                        sendAttachment(context, uri, message)
                    }
                }.awaitAll()
            }
        )
    }

    // Falls back to a plain retry when no configuration is given or the configured retry yields nothing.
    private val retryEntry: Throttle<Pair<ConversationEntry, RemoteConfiguration?>, ConversationEntry> = Throttle.first(THROTTLE_INTERVAL) {
        val entry = it.first
        val remoteConfiguration = it.second
        if (remoteConfiguration != null) {
            conversationClient.retryEntry(entry, remoteConfiguration) ?: conversationClient.retryEntry(entry)
        } else {
            conversationClient.retryEntry(entry)
        }
    }

    /**
     * Gives the same "File not found" error when the Uri is null, when writeToFile yields null, or
     * when sendFile returns null.
     */
    private suspend fun sendAttachment(context: Context, uri: Uri?, message: String? = null): Result<out ConversationEntry> = withContext(Dispatchers.IO) {
        val file = uri?.let { context.writeToFile(it) }
        if (file == null) {
            return@withContext Result.Error(Exception("File not found"))
        } else {
            conversationClient.sendFile(file, message) ?: Result.Error(Exception("File not found"))
        }
    }

    suspend fun retrieveTranscript() = retrieveTranscript.async(Unit)

    /**
     * Leaving remoteConfiguration null makes the throttle do only the plain retryEntry(entry)
     * call.
     */
    suspend fun retryEntry(conversationEntry: ConversationEntry, remoteConfiguration: RemoteConfiguration? = null) = retryEntry.async(conversationEntry to remoteConfiguration)

    suspend fun sendAttachments(context: Context, attachmentList: List<Uri>, message: String?) = sendAttachments.async(Triple(context, attachmentList, message))

    suspend fun sendForm(form: Message.FormMessage) = sendForm.async(form)

    suspend fun sendMessage(message: String) = sendMessage.async(message)

    suspend fun sendReply(reply: OptionItem) = sendReply.async(reply)

    companion object : SingletonHolder<ThrottledConversationClient, ConversationClient>(::ThrottledConversationClient) {
        // This one interval value is used by all six throttles.
        const val THROTTLE_INTERVAL = 100L
    }
}
