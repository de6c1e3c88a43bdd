package com.salesforce.android.smi.remote.internal.api.rest

import android.util.Base64
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.network.api.rest.QueryDirection
import com.salesforce.android.smi.network.data.domain.auth.Auth
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversation.CoreConversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.internal.dto.response.businesshours.BusinessHoursInfo
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.remote.internal.api.config.RemoteConfigApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** A refusal of the messaging service: its HTTP status and message. */
class RestException(val code: Int, message: String) : IOException(message)

/**
 * The messaging service's REST calls (iamessage/api/v2 under the configuration's instance URL) and the deployment's
 * remote configuration (embeddedservice/v1). Each call answers a [Result]: a refusal or an unreachable service is a
 * [Result.Error], an empty list [Result.Empty].
 */
class RestService(
    private val configuration: Configuration,
    private val deviceId: String,
    private val readAuth: suspend () -> Auth?,
    private val saveAuth: suspend (Auth) -> Unit,
    private val client: OkHttpClient = OkHttpClient(),
) {
    private val baseUrl = configuration.instanceUrl.trimEnd('/') + "/"

    private val remoteConfigApi: RemoteConfigApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()
        .create(RemoteConfigApi::class.java)

    /** The end user as the service knows this device. */
    val localParticipant = CoreParticipant(subject = deviceId, isLocal = true, roleType = ParticipantRoleType.EndUser, displayName = "You")

    suspend fun createConversation(conversationId: UUID, routingAttributes: Map<String, String> = emptyMap()): Result<Conversation> = call {
        send(
            "POST", "conversation",
            JSONObject().put("conversationId", conversationId.toString()).put("esDeveloperName", configuration.developerName)
                .put("routingAttributes", JSONObject(routingAttributes)),
        )
        CoreConversation(conversationId, configuration.developerName, listOf(localParticipant), createdAt = System.currentTimeMillis())
    }

    suspend fun getConversations(userId: UUID?, pageSize: Int, afterTimestamp: Long?): Result<List<Conversation>> = call {
        val array = send("GET", "conversation?limit=$pageSize").getJSONArray("conversations")
        (0 until array.length()).map { array.getJSONObject(it) }
            .filter { afterTimestamp == null || it.optLong("lastActivityTimestamp") < afterTimestamp }
            .map {
                CoreConversation(
                    UUID.fromString(it.getString("conversationId")), it.optString("esDeveloperName", configuration.developerName),
                    listOf(localParticipant), lastActivityTimestamp = it.optLong("lastActivityTimestamp"),
                )
            }
    }.orEmpty()

    suspend fun closeConversation(conversationId: UUID): Result<Unit> = call {
        send("DELETE", "conversation/$conversationId?esDeveloperName=${configuration.developerName}")
        Unit
    }

    /** Sends a text message whose id is [messageId]; the service answers with the message's id. */
    suspend fun sendMessage(conversationId: UUID, messageId: String, text: String): Result<String> = call {
        val message = JSONObject().put("id", messageId).put("messageType", "StaticContentMessage")
            .put("staticContent", JSONObject().put("formatType", "Text").put("text", text))
        send("POST", "conversation/$conversationId/message", JSONObject().put("message", message).put("esDeveloperName", configuration.developerName))
            .optString("id", messageId)
    }

    /** Sends the user's pick of the options of [inReplyToMessageId] (a choices response). */
    suspend fun sendReply(conversationId: UUID, messageId: String, inReplyToMessageId: String?, optionId: String, optionValue: String?): Result<String> = call {
        val message = JSONObject().put("id", messageId).put("messageType", "ChoicesResponseMessage").put("inReplyToMessageId", inReplyToMessageId)
            .put("choicesResponse", JSONObject().put("selectedOptions", JSONArray().put(JSONObject().put("optionIdentifier", optionId).put("optionValue", optionValue))))
        send("POST", "conversation/$conversationId/message", JSONObject().put("message", message).put("esDeveloperName", configuration.developerName))
            .optString("id", messageId)
    }

    /** Answers the form message [inReplyToMessageId] (a form response). */
    suspend fun sendForm(conversationId: UUID, messageId: String, inReplyToMessageId: String): Result<String> = call {
        val message = JSONObject().put("id", messageId).put("messageType", "FormResponseMessage").put("inReplyToMessageId", inReplyToMessageId)
        send("POST", "conversation/$conversationId/message", JSONObject().put("message", message).put("esDeveloperName", configuration.developerName))
            .optString("id", messageId)
    }

    /** Uploads [file] with an optional caption; the service answers with the entry's id. */
    suspend fun sendFile(conversationId: UUID, messageId: String, file: File, text: String?): Result<String> = call {
        val body = JSONObject().put("id", messageId).put("fileName", file.name).put("text", text)
            .put("fileData", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)).put("esDeveloperName", configuration.developerName)
        send("POST", "conversation/$conversationId/file", body).optString("id", messageId)
    }

    /** The conversation's transcript as the service writes it. */
    suspend fun retrieveTranscript(conversationId: UUID): Result<InputStream> = call {
        send("GET", "conversation/$conversationId/transcript?esDeveloperName=${configuration.developerName}")
            .getString("transcript").byteInputStream()
    }

    suspend fun sendTypingEvent(conversationId: UUID): Result<Unit> = call {
        send("POST", "conversation/$conversationId/typing", JSONObject().put("typing", true))
        Unit
    }

    /** Marks the entries [entryIds] as read by the user. */
    suspend fun markAsRead(conversationId: UUID, entryIds: List<String>): Result<Unit> = call {
        send("POST", "conversation/$conversationId/read", JSONObject().put("entryIds", JSONArray(entryIds)))
        Unit
    }

    /** The conversation's entries older ([QueryDirection.Descending]) or newer than [timestamp]. */
    suspend fun getConversationEntries(conversationId: UUID, limit: Int, timestamp: Long?, direction: QueryDirection): Result<List<ConversationEntry>> = call {
        val query = "limit=$limit&direction=${direction.value}" + (timestamp?.let { "&timestamp=$it" } ?: "")
        val array = send("GET", "conversation/$conversationId/entries?$query").getJSONArray("conversationEntries")
        (0 until array.length()).map { array.getJSONObject(it).toConversationEntry(conversationId) }
    }.orEmpty()

    suspend fun registerDevice(deviceToken: String): Result<Unit> = call {
        send("POST", "device/registration", JSONObject().put("deviceId", deviceId).put("deviceToken", deviceToken))
        Unit
    }

    suspend fun deregisterDevice(): Result<Unit> = call {
        send("DELETE", "device/registration")
        Unit
    }

    suspend fun revokeToken(): Result<Unit> = call {
        send("DELETE", "authorization/unauthenticated/access-token")
        Unit
    }

    suspend fun retrieveRemoteConfiguration(language: String): Result<RemoteConfiguration?> = call {
        remoteConfigApi.getRemoteConfiguration(configuration.developerName, configuration.organizationId, language)
            ?.let { RemoteConfiguration(it.name, it.deploymentType, it.language) }
    }

    suspend fun retrieveBusinessHours(): Result<BusinessHoursInfo> = call {
        remoteConfigApi.getBusinessHours(configuration.organizationId, configuration.developerName)?.businessHoursInfo
            ?: throw IOException("no business hours")
    }

    private suspend fun <T> call(block: suspend () -> T): Result<T> = try {
        Result.Success(withContext(Dispatchers.IO) { block() })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error(e)
    }

    private fun <T> Result<List<T>>.orEmpty(): Result<List<T>> = if (this is Result.Success && data.isEmpty()) Result.Empty else this

    /** The access token of this device, asked for once and kept in the authorization store. */
    private suspend fun accessToken(): String = readAuth()?.jwt ?: run {
        val body = JSONObject().put("orgId", configuration.organizationId).put("esDeveloperName", configuration.developerName)
            .put("deviceId", deviceId).put("platform", "Android")
        val answer = execute("POST", "authorization/unauthenticated/access-token", body, null)
        Auth(answer.getString("accessToken"), "", answer.optString("lastEventId", "0")).also { saveAuth(it) }.jwt
    }

    private suspend fun send(method: String, path: String, body: JSONObject? = null): JSONObject =
        execute(method, path, body, accessToken())

    private fun execute(method: String, path: String, body: JSONObject?, token: String?): JSONObject {
        val request = Request.Builder()
            .url("${baseUrl}iamessage/api/v2/$path".toHttpUrl())
            .method(method, body?.toString()?.toRequestBody(JSON))
            .apply { token?.let { header("Authorization", "Bearer $it") } }
            .build()
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                throw RestException(response.code, runCatching { JSONObject(text).optString("error").ifEmpty { null } }.getOrNull() ?: text)
            }
            return if (text.isBlank()) JSONObject() else JSONObject(text)
        }
    }

    /** An entry as the service lists it; a message other than text is kept as an unknown entry. */
    private fun JSONObject.toConversationEntry(conversationId: UUID): ConversationEntry {
        val sender = getJSONObject("sender")
        val role = ParticipantRoleType.entries.firstOrNull { it.name == sender.optString("role") } ?: ParticipantRoleType.Unknown
        val displayName = optString("senderDisplayName")
        val participant = CoreParticipant(
            subject = sender.optString("subject"), isLocal = sender.optString("subject") == deviceId,
            app = sender.optString("appType"), roleType = role, displayName = displayName,
        )
        val entryId = getString("entryId")
        val message = JSONObject(optString("entryPayload", "{}")).optJSONObject("abstractMessage")
        val text = message?.optJSONObject("staticContent")?.takeIf { it.optString("formatType") == "Text" }?.optString("text")
        val payload = if (message != null && text != null) {
            val id = message.optString("id", entryId)
            EntryPayload.MessagePayload(id, Message.StaticContentMessage(id, message.optString("inReplyToMessageId").ifEmpty { null }, StaticContentFormat.TextFormat(text)))
        } else {
            EntryPayload.UnknownEntryPayload(entryId)
        }
        return CoreConversationEntry(
            conversationId = conversationId,
            sender = participant,
            payload = payload,
            timestamp = optLong("transcriptedTimestamp", optLong("clientTimestamp")),
            status = ConversationEntryStatus.Sent,
            entryId = entryId,
            senderDisplayName = displayName,
            transcriptedTimestamp = optLong("transcriptedTimestamp"),
        )
    }

    private companion object {
        val JSON = "application/json".toMediaType()
    }
}
