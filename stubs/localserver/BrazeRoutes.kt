/*
 * Local replacement server routes of Braze: the served Braze SDK posts its data requests (sessions,
 * custom events, user attributes) to com_braze_custom_endpoint (res/values/push_values.xml), i.e. this server.
 * Each answer is computed from the request and the state below.
 */
package localserver

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

object BrazeRoutes : RouteSet {
    /** A device that Braze has reported: its events (by name, in order) and the user attributes set on it. */
    class Device(val id: String) {
        val events = mutableListOf<JSONObject>()
        val attributes = JSONObject()
    }

    /** The devices by Braze's device id. */
    val devices = ConcurrentHashMap<String, Device>()

    override val routes = listOf(
        // A data request: an app key and a device are required; the device's events and attributes are kept, and
        // the server configuration is answered when the SDK asks for it.
        route("POST", "/api/v3/data") { request ->
            val body = request.json()
            if ((request.header("X-Braze-Api-Key") ?: body.optString("api_key")).isNullOrEmpty()) {
                return@route error(401, "missing api key")
            }
            val deviceId = body.optString("device_id").ifEmpty { return@route error(400, "missing device_id") }
            val device = devices.getOrPut(deviceId) { Device(deviceId) }
            synchronized(device) {
                body.optJSONArray("events")?.let { events -> (0 until events.length()).forEach { device.events += events.getJSONObject(it) } }
                body.optJSONArray("attributes")?.let { attributes ->
                    (0 until attributes.length()).map { attributes.getJSONObject(it) }.forEach { user ->
                        user.keys().forEach { device.attributes.put(it, user.get(it)) }
                    }
                }
            }
            val answer = JSONObject()
            val respondWith = body.optJSONObject("respond_with")
            if (respondWith?.has("config") == true) answer.put("config", JSONObject().put("time", System.currentTimeMillis() / 1000))
            if (respondWith?.optBoolean("triggers") == true) answer.put("triggers", JSONArray())
            json(answer)
        },
    )
}
