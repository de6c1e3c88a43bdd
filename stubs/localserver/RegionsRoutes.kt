/*
 * Local replacement for the regions service (fd-regions), which can't be had here: the betting regions it knows,
 * each with its bounds and the products live in it, and the lookup that the app's RegionApi calls; and the reality
 * check service: a signed-in user's time on site (from the start of the user's live session) and amount wagered; and
 * the MSP config and tracking service: the time-on-site reporting interval, and the time on site that the app reports.
 */
package localserver

import org.json.JSONArray
import org.json.JSONObject
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object RegionsRoutes : RouteSet {
    /** A region, its bounds (south, north, west, east) and the products live in it. */
    class Region(
        val code: String,
        val name: String,
        val country: String,
        val bounds: List<Double>,
        val liveProducts: Set<String>,
    ) {
        fun contains(lat: Double, long: Double) = lat in bounds[0]..bounds[1] && long in bounds[2]..bounds[3]

        fun distanceTo(lat: Double, long: Double): Double {
            val dLat = (bounds[0] + bounds[1]) / 2 - lat
            val dLong = (bounds[2] + bounds[3]) / 2 - long
            return dLat * dLat + dLong * dLong
        }
    }

    val regions = mutableListOf(
        Region("NJ", "New Jersey", "US", listOf(38.9, 41.4, -75.6, -73.9), setOf("SPORTSBOOK", "CASINO", "DFS", "RACING")),
        Region("PA", "Pennsylvania", "US", listOf(39.7, 42.3, -80.5, -74.7), setOf("SPORTSBOOK", "CASINO")),
        Region("NY", "New York", "US", listOf(40.5, 45.0, -79.8, -71.9), setOf("SPORTSBOOK", "DFS")),
        Region("TX", "Texas", "US", listOf(25.8, 36.5, -106.6, -93.5), setOf("DFS")),
        Region("ON", "Ontario", "CA", listOf(41.7, 56.9, -95.2, -74.3), setOf("SPORTSBOOK", "CASINO")),
        Region("AB", "Alberta", "CA", listOf(49.0, 60.0, -120.0, -110.0), emptySet()),
    )

    /** Each user's reality check interval in minutes (users not named here get 60) and amount wagered this session. */
    val realityCheckMinutes = ConcurrentHashMap<String, Int>()
    val amountsWagered = ConcurrentHashMap<String, Double>()

    /** The time-on-site reporting interval in seconds, by default and for the states (region codes) that set their own; 0 turns reporting off. */
    var timeOnSiteSeconds = 600
    val stateTimeOnSiteSeconds = ConcurrentHashMap<String, Int>()

    /** Each user's time on site in seconds, as the app reported it (the sum of the reports of the user's sessions). */
    val timeOnSite = ConcurrentHashMap<String, Double>()

    /** The oldest app version the service still serves; an older client is told to update. */
    var minimumClientVersion = "1.0"

    private fun olderThan(version: String, minimum: String): Boolean {
        val a = version.split('.').map { it.toIntOrNull() ?: 0 }
        val b = minimum.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d < 0
        }
        return false
    }

    /** A region as the service sends it; the product's nearby live regions are listed one level deep. */
    private fun regionJson(region: Region, product: String, updateRequired: Boolean, nested: Boolean = true): JSONObject = JSONObject()
        .put("region", region.code)
        .put("regionName", region.name)
        .put("countryCode", region.country)
        .put("isAppUpdateRequired", updateRequired)
        .put(
            "productData",
            if (!nested) JSONObject() else JSONObject().put(
                product,
                JSONObject()
                    .put("isLiveRegion", product in region.liveProducts)
                    .put("nearbyLiveRegions", JSONArray(regions.filter { it !== region && it.country == region.country && product in it.liveProducts }.map { regionJson(it, product, updateRequired, false) })),
            ),
        )

    override val routes = listOf(
        // The user's region at lat/long, the regions of the user's country where the product is live, and the
        // nearest of them; a country the service does not cover is flagged in the header.
        route("GET", "/fd-regions/region") { request ->
            val country = request.header("x-country").orEmpty()
            val product = request.header("x-product") ?: return@route error(400, "x-product is required")
            val updateRequired = olderThan(request.header("x-client-version").orEmpty(), minimumClientVersion)
            val lat = request.query["lat"]?.toDoubleOrNull()
            val long = request.query["long"]?.toDoubleOrNull()
            val here = if (lat != null && long != null) regions.firstOrNull { it.contains(lat, long) } else null
            val live = regions.filter { it.country == country && product in it.liveProducts }
            val nearest = if (lat != null && long != null) live.minByOrNull { it.distanceTo(lat, long) } else null
            val body = JSONObject()
                .put("userLocation", here?.let { regionJson(it, product, updateRequired) } ?: JSONObject.NULL)
                .put("nearestLiveRegion", nearest?.code ?: JSONObject.NULL)
                .put("liveRegions", JSONArray(live.map { regionJson(it, product, updateRequired) }))
                .put("appStoreUrl", if (updateRequired) "market://details?id=com.cylanix.container" else JSONObject.NULL)
            val covered = regions.any { it.country == country }
            Response(200, body.toString(), headers = mapOf("country-code-restricted" to (!covered).toString()))
        },
        // The user's reality check: the interval, the time since the user's oldest live session began, the amount wagered.
        route("GET", "/users/{userId}/reality_check") { request ->
            val userId = request.params.getValue("userId")
            val session = AccountRoutes.sessions.values
                .filter { !it.ended && UUID.nameUUIDFromBytes(it.email.lowercase().toByteArray()).toString() == userId }
                .minByOrNull { it.created } ?: return@route error(404, "no live session for user")
            val seconds = (System.currentTimeMillis() / 1000 - session.created).coerceAtLeast(0)
            json(
                JSONObject()
                    .put("reality_check_interval", realityCheckMinutes[userId] ?: 60)
                    .put("session_time_minutes", seconds / 60)
                    .put("session_time_seconds", seconds)
                    .put("amount_wagered", amountsWagered[userId] ?: 0.0)
                    .put("session_start_time", Instant.ofEpochSecond(session.created).toString()),
            )
        },
        // The responsible-gaming flags: the time-on-site reporting interval, by default and by state.
        route("GET", "/flags/responsible-gaming") { _ ->
            json(
                JSONObject()
                    .put("default_config", JSONObject().put("interval_seconds", timeOnSiteSeconds))
                    .put("state_configs", JSONObject(stateTimeOnSiteSeconds.mapValues { JSONObject().put("interval_seconds", it.value) })),
            )
        },
        // A time-on-site report of the session that X-Auth-Token names: its seconds go to the user's time on site.
        route("POST", "/activity") { request ->
            val session = request.header("X-Auth-Token")?.let { AccountRoutes.sessions[it] }
                ?.takeIf { !it.ended && it.expires > System.currentTimeMillis() / 1000 } ?: return@route error(401, "no live session")
            val body = request.json()
            val seconds = body.optDouble("throttling_time_in_seconds", 0.0)
            if (body.optString("product").isBlank() || seconds <= 0) return@route error(400, "product and throttling_time_in_seconds are required")
            val userId = UUID.nameUUIDFromBytes(session.email.lowercase().toByteArray()).toString()
            val total = timeOnSite.merge(userId, seconds, Double::plus)
            json(JSONObject().put("user_id", userId).put("product", body.getString("product")).put("state", body.optString("state")).put("time_on_site_seconds", total))
        },
    )
}
