/*
 * Local replacement server routes of the push, analytics and configuration area: the product
 * analytics upload (AMPLITUDE_URL), the push SDK's device registration (XP_URL) and the config
 * server's flags. Each answer is computed from the request and the state below.
 */
package localserver

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject

object PushRoutes : RouteSet {
    /** Analytics events taken, counted by event type. */
    val eventCounts = ConcurrentHashMap<String, AtomicInteger>()

    /** The last event taken of each type, as the client sent it. */
    val lastEvents = ConcurrentHashMap<String, JSONObject>()

    /** A device registered with the push SDK's server: its token, user, attributes, events and inbox. */
    class Device(val id: String, val key: String, var token: String, var userId: String) {
        val attributes = JSONObject()
        val events = ConcurrentHashMap<String, AtomicInteger>()
        val inbox = mutableListOf<JSONObject>()
    }

    /** The registered devices by id. */
    val devices = ConcurrentHashMap<String, Device>()

    private fun device(request: Request): Device? = devices[request.json().optString("device_id")]

    /** The logger flags that the config server hands out, by level. */
    val loggerFlags = ConcurrentHashMap(mapOf("debug" to false, "info" to false, "warn" to false, "error" to true, "critical" to true))

    private const val XP = "/xtremepush/push/api"

    override val routes = listOf(
        // Registration: a device without an id gets one; its token and user are kept.
        route("POST", "$XP/deviceCreate") { request ->
            val body = request.json()
            val device = devices[body.optString("device_id")]
                ?: Device(UUID.randomUUID().toString(), UUID.randomUUID().toString(), "", "").also { devices[it.id] = it }
            device.token = body.optString("token")
            device.userId = body.optString("user_id")
            json(JSONObject().put("code", 200).put("id", device.id).put("key", device.key))
        },
        // The device's configuration: its inbox is on, with the count of its unread messages.
        route("POST", "$XP/deviceConfig") { request ->
            val device = device(request) ?: return@route error(404, "unknown device")
            val unread = synchronized(device.inbox) { device.inbox.count { !it.optBoolean("read") } }
            json(JSONObject().put("code", 200).put("config", JSONObject()
                .put("SHARED_INBOX_ENABLED", true).put("SHARED_INBOX_BADGE", unread)))
        },
        // An event hit: counted by event name for the device.
        route("POST", "$XP/eventHit") { request ->
            val body = request.json()
            val device = device(request) ?: return@route error(404, "unknown device")
            val count = device.events.getOrPut(body.getString("event")) { AtomicInteger() }.incrementAndGet()
            json(JSONObject().put("code", 200).put("count", count))
        },
        // A user update: each attribute is set, a null one removed; the device's attributes come back.
        route("POST", "$XP/userUpdate") { request ->
            val device = device(request) ?: return@route error(404, "unknown device")
            val user = request.json().optJSONObject("user") ?: return@route error(400, "missing user")
            synchronized(device.attributes) {
                for (key in user.keys()) {
                    if (user.isNull(key)) device.attributes.remove(key) else device.attributes.put(key, user.get(key))
                }
                json(JSONObject().put("code", 200).put("user", JSONObject(device.attributes.toString())))
            }
        },
        // A page of the device's inbox, newest first, with the unread count.
        route("POST", "$XP/inboxMessageList") { request ->
            val body = request.json()
            val device = device(request) ?: return@route error(404, "unknown device")
            synchronized(device.inbox) {
                val page = device.inbox.sortedByDescending { it.optLong("created_at") }
                    .drop(body.optInt("offset")).take(body.optInt("limit", 10))
                json(JSONObject().put("code", 200).put("items", JSONArray(page))
                    .put("unread", device.inbox.count { !it.optBoolean("read") }))
            }
        },
        // An action on an inbox message: one at position 1 reads it, one at index 1 clicks it.
        route("POST", "$XP/inboxMessageActionsHit") { request ->
            val body = request.json()
            val device = device(request) ?: return@route error(404, "unknown device")
            val item = synchronized(device.inbox) { device.inbox.firstOrNull { it.optString("id") == body.optString("id") } }
                ?: return@route error(404, "unknown message")
            if (body.optInt("position") == 1) item.put("read", true)
            if (body.optInt("index") == 1) item.put("clicked", true)
            json(JSONObject().put("code", 200).put("id", item.getString("id")))
        },
        // The config server's logger flag file (dev): the flags as they stand now.
        route("GET", "/flags/logger-um/dev/v1.json") { json(JSONObject(loggerFlags.toMap())) },
        // The analytics client's batch upload: {"api_key": ..., "events": [{"event_type": ...}, ...]}.
        route("POST", "/amplitude") { request ->
            val body = request.json()
            if (body.optString("api_key").isEmpty()) return@route error(400, "missing api_key")
            val events = body.optJSONArray("events") ?: return@route error(400, "missing events")
            for (i in 0 until events.length()) {
                val event = events.getJSONObject(i)
                val type = event.getString("event_type")
                eventCounts.getOrPut(type) { AtomicInteger() }.incrementAndGet()
                lastEvents[type] = event
            }
            json(
                JSONObject()
                    .put("code", 200)
                    .put("events_ingested", events.length())
                    .put("payload_size_bytes", request.body.length)
                    .put("server_upload_time", System.currentTimeMillis())
            )
        },
    )
}
