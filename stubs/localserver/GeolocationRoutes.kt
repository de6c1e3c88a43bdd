/*
 * Local replacement server routes of the geolocation area: the geolocation server's initialization parameters (the
 * VelveTec licence of a region and product), the older licence endpoints, and the check of a geolocation packet
 * (geolocation/v1/jwt/create, and the older velvetec/submit). It stands in for a licence server, so it always
 * refuses: no licence is issued, no packet carries a licence that it knows, and every check is rejected. The check
 * is still computed from the packet that the VelveTec stand-in sends (its licence, time and location against the
 * region and product asked for), and each answer carries a signed JWT with an expiry that the app checks.
 */
package localserver

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONObject

object GeolocationRoutes : RouteSet {
    /** How long a checked location stays good, from the packet's time. */
    const val TOKEN_LIFETIME_SECONDS = 300

    /** The oldest packet that is checked as current. */
    const val PACKET_MAX_AGE_MS = 60_000L

    /** The licences issued, by licence, with their region and product: none, as a licence stand-in issues none. */
    val issuedLicences: Map<String, Pair<String, String>> = emptyMap()

    /** The checks made, oldest first, as the claims of the JWT that answered each. */
    val checks = CopyOnWriteArrayList<JSONObject>()

    private val signingKey = ByteArray(32).also { SecureRandom().nextBytes(it) }

    override val routes = listOf(
        route("GET", "/geolocation/v1/initialization_parameters") { request ->
            authorized(request) ?: refuseLicence(request.query["region"], request.query["product"])
        },
        route("PUT", "/geolocation/v1/initialization_parameters/update") { request ->
            authorized(request) ?: request.json().let { refuseLicence(it.optString("region"), it.optString("product")) }
        },
        route("GET", "/velvetec/license/{region}/{product}") { request ->
            authorized(request) ?: refuseLicence(request.params["region"], request.params["product"])
        },
        route("POST", "/velvetec/license/{region}/{product}") { request ->
            authorized(request) ?: refuseLicence(request.params["region"], request.params["product"])
        },
        // Body: {"region", "product", "solution", "geo_packet", "user_id", "session_id"}.
        route("POST", "/geolocation/v1/jwt/create") { request ->
            authorized(request) ?: run {
                val body = request.json()
                val claims = check(body.optString("geo_packet"), body.optString("region"), body.optString("product"))
                    ?: return@route error(400, "geo_packet is not a packet")
                val solution = body.optString("solution", "velvetec_base")
                json(
                    JSONObject()
                        .put("region", claims.getString("state"))
                        .put("products", JSONArray().put(claims.getString("product")))
                        .put("solution", solution)
                        .put("session_id", body.opt("session_id")?.toString())
                        .put("geolocation_status", if (claims.getBoolean("result")) "PASS" else "REJECTED")
                        .put("jwt", sign(claims))
                        .put(
                            solution.lowercase(),
                            JSONObject()
                                .put("expiry_date_time", claims.getString("expires"))
                                .put("token_lifetime_seconds", TOKEN_LIFETIME_SECONDS)
                                .put("is_retriable", claims.getJSONArray("troubleshooter").let { reasons ->
                                    (0 until reasons.length()).all { reasons.getJSONObject(it).getBoolean("retry") }
                                })
                                .put("rejection_reasons", claims.getJSONArray("troubleshooter"))
                        )
                )
            }
        },
        // The older check. Body: {"geopacket", "state", "product"}; the answer's token holds the result.
        route("POST", "/velvetec/submit") { request ->
            authorized(request) ?: run {
                val body = request.json()
                val claims = check(body.optString("geopacket"), body.optString("state"), body.optString("product"))
                    ?: return@route error(400, "geopacket is not a packet")
                json(JSONObject().put("geolocation_check", JSONArray().put(JSONObject().put("geolocation_token", sign(claims)))))
            }
        },
    )

    /** Null when the request carries the client's Basic credentials; else the server's 401. */
    private fun authorized(request: Request): Response? =
        if (request.header("Authorization")?.startsWith("Basic ") == true) null
        else Response(401, JSONObject().put("error", JSONObject().put("code", "UNAUTHORIZED")).toString(),
            headers = mapOf("WWW-Authenticate" to "Basic"))

    private fun refuseLicence(region: String?, product: String?) = json(
        JSONObject().put(
            "error",
            JSONObject().put("code", "LICENCE_REFUSED").put("message", "No licence is issued for $region/$product")
        ),
        403,
    )

    /**
     * Judges a packet of the VelveTec stand-in (Base64 JSON: license, userId, sessionId, time, latitude, longitude)
     * for [region] and [product]; null when it is no packet. The claims are those of the answer's JWT.
     */
    private fun check(geoPacket: String, region: String, product: String): JSONObject? {
        val packet = runCatching { JSONObject(String(Base64.getDecoder().decode(geoPacket))) }.getOrNull() ?: return null
        val time = packet.optLong("time")
        val reasons = JSONArray()
        if (issuedLicences[packet.optString("license")] != Pair(region, product)) {
            reasons.put(reason("LICENCE_INVALID", "The packet's licence was not issued for $region/$product", false))
        }
        if (System.currentTimeMillis() - time > PACKET_MAX_AGE_MS) {
            reasons.put(reason("PACKET_EXPIRED", "The packet is older than ${PACKET_MAX_AGE_MS / 1000} seconds", true))
        }
        if (!packet.has("latitude") || !packet.has("longitude")) {
            reasons.put(reason("NO_LOCATION", "The packet holds no location", true))
        }
        val expires = Date(time + TOKEN_LIFETIME_SECONDS * 1000L)
        val claims = JSONObject()
            .put("gc_transaction_id", "${packet.optString("sessionId")}-$time")
            .put("result", reasons.length() == 0)
            .put("expires", isoDate(expires))
            .put("exp", expires.time / 1000)
            .put("geolocate_in", TOKEN_LIFETIME_SECONDS)
            .put("state", region)
            .put("product", product)
            .put("session_id", packet.optString("sessionId"))
            .put("troubleshooter", reasons)
        if (reasons.length() > 0) claims.put("error_message", reasons.getJSONObject(0).getString("message"))
        checks += claims
        return claims
    }

    private fun reason(rule: String, message: String, retry: Boolean) =
        JSONObject().put("title", "Location check").put("rule", rule).put("message", message).put("retry", retry)

    private fun isoDate(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    /** An HS256 JWT of [claims], signed with this server's key. */
    private fun sign(claims: JSONObject): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val content = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." +
            encoder.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        return content + "." + encoder.encodeToString(mac.doFinal(content.toByteArray()))
    }
}
