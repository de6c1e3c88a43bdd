/*
 * Local replacement for the chat server (in-app messaging, under SALESFORCE_URL_OVERRIDE's `/salesforce`):
 * the deployment's configuration and business hours (embeddedservice/v1), an access token for a device,
 * conversations and their entries (iamessage/api/v2), kept in this route set's state, so that what a
 * client sent is what it reads back, and a device's push registration. A message to a closed conversation is refused; each accepted
 * message (text, a picked option, a form answer, a file) gets an automated reply entry that quotes it. The transcript is
 * written from the stored entries; read receipts mark entries read.
 */
package localserver

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

object ChatRoutes : RouteSet {
    private const val BASE = "/salesforce"
    private const val API = "$BASE/iamessage/api/v2"
    private const val BOT = "Chatbot"

    private class Conversation(val id: String, val developerName: String, val owner: String) {
        var open = true
        val entries = mutableListOf<JSONObject>()
        var routingAttributes = JSONObject()
        var typingAt = 0L
    }

    /** Access token -> the device (end user) it was given to. */
    private val tokens = ConcurrentHashMap<String, String>()
    private val conversations = ConcurrentHashMap<String, Conversation>()

    /** Device (end user) -> the push token it registered. */
    private val devices = ConcurrentHashMap<String, String>()

    override val routes = listOf(
        route("GET", "$BASE/embeddedservice/v1/embedded-service-config") { request ->
            val name = request.query["esConfigName"] ?: return@route error(400, "esConfigName missing")
            json(
                JSONObject().put("orgId", request.query["orgId"]).put("name", name)
                    .put("deploymentType", "Mobile").put("language", request.query["language"])
                    .put("forms", JSONArray()).put("choiceListConfig", JSONObject().put("choiceList", JSONArray())),
            )
        },
        route("GET", "$BASE/embeddedservice/v1/businesshours") { request ->
            val now = System.currentTimeMillis()
            json(
                JSONObject().put("orgId", request.query["orgId"]).put(
                    "businessHoursInfo",
                    JSONObject().put("isActive", true).put(
                        "businessHours",
                        JSONArray().put(JSONObject().put("startTime", now - DAY).put("endTime", now + DAY)),
                    ),
                ),
            )
        },
        route("POST", "$API/authorization/unauthenticated/access-token") { request ->
            val body = request.json()
            val device = body.optString("deviceId").ifEmpty { return@route error(400, "deviceId missing") }
            val token = UUID.randomUUID().toString()
            tokens[token] = device
            json(JSONObject().put("accessToken", token).put("lastEventId", "0").put("context", body.optJSONObject("context")))
        },
        route("DELETE", "$API/authorization/unauthenticated/access-token") { request ->
            val token = request.header("Authorization")?.removePrefix("Bearer ") ?: return@route error(401, "no token")
            if (tokens.remove(token) == null) error(401, "unknown token") else json(JSONObject())
        },
        route("POST", "$API/device/registration") { request ->
            val owner = owner(request) ?: return@route error(401, "unknown token")
            val deviceToken = request.json().optString("deviceToken").ifEmpty { return@route error(400, "deviceToken missing") }
            devices[owner] = deviceToken
            json(JSONObject().put("deviceToken", deviceToken), 201)
        },
        route("DELETE", "$API/device/registration") { request ->
            val owner = owner(request) ?: return@route error(401, "unknown token")
            if (devices.remove(owner) == null) error(404, "no registration") else json(JSONObject())
        },
        route("POST", "$API/conversation") { request ->
            val owner = owner(request) ?: return@route error(401, "unknown token")
            val body = request.json()
            val id = body.optString("conversationId").ifEmpty { return@route error(400, "conversationId missing") }
            conversations.putIfAbsent(id, Conversation(id, body.optString("esDeveloperName"), owner))
            body.optJSONObject("routingAttributes")?.let { conversations.getValue(id).routingAttributes = it }
            json(JSONObject().put("conversationId", id), 201)
        },
        route("GET", "$API/conversation") { request ->
            val owner = owner(request) ?: return@route error(401, "unknown token")
            val limit = request.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
            val list = conversations.values.filter { it.owner == owner }.take(limit).map { summary(it) }
            json(JSONObject().put("conversations", JSONArray(list)))
        },
        route("DELETE", "$API/conversation/{id}") { request ->
            val conversation = owned(request) ?: return@route error(404, "no such conversation")
            conversation.open = false
            json(summary(conversation))
        },
        route("POST", "$API/conversation/{id}/message") { request ->
            val conversation = owned(request) ?: return@route error(404, "no such conversation")
            if (!conversation.open) return@route error(409, "conversation closed")
            val message = request.json().optJSONObject("message") ?: return@route error(400, "message missing")
            val text = when (message.optString("messageType")) {
                "ChoicesResponseMessage" -> message.optJSONObject("choicesResponse")?.optJSONArray("selectedOptions")?.optJSONObject(0)
                    ?.let { it.optString("optionValue").ifEmpty { it.optString("optionIdentifier") } }
                    ?: return@route error(400, "no option selected")
                "FormResponseMessage" -> "form " + message.optString("inReplyToMessageId").ifEmpty { return@route error(400, "inReplyToMessageId missing") }
                else -> message.optJSONObject("staticContent")?.optString("text").orEmpty()
            }
            received(conversation, message, text, owner(request)!!)
            json(JSONObject().put("id", message.optString("id")), 202)
        },
        route("POST", "$API/conversation/{id}/file") { request ->
            val conversation = owned(request) ?: return@route error(404, "no such conversation")
            if (!conversation.open) return@route error(409, "conversation closed")
            val body = request.json()
            val bytes = runCatching { java.util.Base64.getDecoder().decode(body.optString("fileData")) }.getOrNull()
                ?: return@route error(400, "fileData is not base64")
            val id = body.optString("id").ifEmpty { UUID.randomUUID().toString() }
            val caption = body.optString("text").takeUnless { body.isNull("text") || it.isEmpty() }
            val text = "${body.optString("fileName")} (${bytes.size} bytes)" + (caption?.let { ": $it" } ?: "")
            val message = JSONObject().put("id", id).put("messageType", "StaticContentMessage")
                .put("staticContent", JSONObject().put("formatType", "Text").put("text", caption ?: body.optString("fileName")))
            received(conversation, message, text, owner(request)!!)
            json(JSONObject().put("id", id), 202)
        },
        route("GET", "$API/conversation/{id}/transcript") { request ->
            val conversation = owned(request) ?: return@route error(404, "no such conversation")
            val lines = synchronized(conversation) { conversation.entries.toList() }.joinToString("\n") { entry ->
                val message = JSONObject(entry.optString("entryPayload", "{}")).optJSONObject("abstractMessage")
                entry.optString("senderDisplayName") + ": " + message?.optJSONObject("staticContent")?.optString("text").orEmpty()
            }
            json(JSONObject().put("transcript", "Conversation ${conversation.id}\n$lines"))
        },
        route("POST", "$API/conversation/{id}/typing") { request ->
            val conversation = owned(request) ?: return@route error(404, "no such conversation")
            if (!conversation.open) return@route error(409, "conversation closed")
            conversation.typingAt = System.currentTimeMillis()
            json(JSONObject(), 202)
        },
        route("POST", "$API/conversation/{id}/read") { request ->
            val conversation = owned(request) ?: return@route error(404, "no such conversation")
            val ids = request.json().optJSONArray("entryIds") ?: return@route error(400, "entryIds missing")
            val wanted = (0 until ids.length()).map { ids.optString(it) }.toSet()
            val read = synchronized(conversation) {
                conversation.entries.filter { it.optString("entryId") in wanted }.onEach { it.put("read", true) }.size
            }
            if (read == 0) error(404, "no such entry") else json(JSONObject().put("read", read), 202)
        },
        route("GET", "$API/conversation/{id}/entries") { request ->
            val conversation = owned(request) ?: return@route error(404, "no such conversation")
            val limit = request.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
            val from = request.query["timestamp"]?.toLongOrNull()
            val fromStart = request.query["direction"] == "FromStart"
            val entries = synchronized(conversation) { conversation.entries.toList() }.filter {
                from == null || if (fromStart) it.optLong("transcriptedTimestamp") > from else it.optLong("transcriptedTimestamp") < from
            }
            val page = if (fromStart) entries.take(limit) else entries.takeLast(limit).reversed()
            json(JSONObject().put("conversationEntries", JSONArray(page)))
        },
    )

    private const val DAY = 24 * 60 * 60 * 1000L

    private fun owner(request: Request): String? =
        request.header("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }

    private fun owned(request: Request): Conversation? {
        val owner = owner(request) ?: return null
        return conversations[request.params["id"]]?.takeIf { it.owner == owner }
    }

    private fun summary(conversation: Conversation) = JSONObject().put("conversationId", conversation.id)
        .put("esDeveloperName", conversation.developerName).put("status", if (conversation.open) "Open" else "Closed")
        .put("lastActivityTimestamp", synchronized(conversation) { conversation.entries.lastOrNull()?.optLong("transcriptedTimestamp") } ?: 0L)

    /** Stores the user's [message] and the automated reply that quotes [text]. */
    private fun received(conversation: Conversation, message: JSONObject, text: String, owner: String) = synchronized(conversation) {
        conversation.entries += entry(message, "EndUser", owner, conversation)
        val reply = JSONObject().put("id", UUID.randomUUID().toString()).put("inReplyToMessageId", message.optString("id"))
            .put("messageType", "StaticContentMessage")
            .put("staticContent", JSONObject().put("formatType", "Text").put("text", "Received: $text"))
        conversation.entries += entry(reply, "Chatbot", BOT, conversation)
    }

    /** An entry of [conversation], transcribed after the ones before it. */
    private fun entry(message: JSONObject, role: String, subject: String, conversation: Conversation): JSONObject {
        val now = maxOf(System.currentTimeMillis(), (conversation.entries.lastOrNull()?.optLong("transcriptedTimestamp") ?: 0L) + 1)
        return JSONObject().put("entryId", message.optString("id")).put("entryType", "Message")
            .put("sender", JSONObject().put("role", role).put("subject", subject).put("appType", "iamessage"))
            .put("senderDisplayName", if (role == "EndUser") "You" else subject)
            .put("clientTimestamp", now).put("transcriptedTimestamp", now)
            .put("entryPayload", JSONObject().put("entryType", "Message").put("abstractMessage", message).toString())
    }
}
