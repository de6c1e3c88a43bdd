/*
 * Local replacement server routes of the push, analytics and configuration area: the product
 * analytics upload (AMPLITUDE_URL), the push SDK's device registration (XP_URL) and the config
 * server's flags. Each answer is computed from the request and the state below.
 */
package localserver

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

object PushRoutes : RouteSet {
    /** Analytics events taken, counted by event type. */
    val eventCounts = ConcurrentHashMap<String, AtomicInteger>()

    /** The last event taken of each type, as the client sent it. */
    val lastEvents = ConcurrentHashMap<String, JSONObject>()

    override val routes = listOf(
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
