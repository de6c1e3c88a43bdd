/*
 * Session routes of the local replacement server: a plain sign-in stand-in for the account service,
 * which can't be had here. A sign-up (the /join page's) keeps the user's email and password and signs
 * the user in; a login makes a session only for a kept user with the password given, else 401. Tokens
 * are unsigned JWTs whose claims the app reads (sub, eml, crt, exp). Later calls find the session by
 * its auth token; logout ends it.
 */
package localserver

import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

object AccountRoutes : RouteSet {
    /** How long a session lasts without a refresh or keep-alive, in seconds. */
    private const val LIFETIME = 30 * 60L

    class Session(val sessionId: String, val email: String, val created: Long, var expires: Long, var ended: Boolean = false)

    /** Sessions by auth token; a refreshed session keeps its id under its new token. */
    val sessions = ConcurrentHashMap<String, Session>()

    /** The users that signed up: their passwords by email (lower case). */
    val users = ConcurrentHashMap<String, String>()

    /** A session for the kept user with this email and password, else 401. */
    private fun logIn(email: String, password: String): Response =
        if (email.isBlank() || password.isEmpty() || users[email.lowercase()] != password) {
            error(401, "wrong email or password")
        } else {
            issue(Session(UUID.randomUUID().toString(), email, now(), 0), 201)
        }

    /** Login tokens, each naming the session that it can renew. */
    private val loginTokens = ConcurrentHashMap<String, Session>()

    /** Ids of the sessions that a panic logout has ended (a person's panic button at the account); the next refresh says so. */
    val panicLogouts: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private fun now() = System.currentTimeMillis() / 1000

    private fun token(session: Session, kind: String): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray())
        val userId = UUID.nameUUIDFromBytes(session.email.lowercase().toByteArray()).toString()
        val claims = JSONObject().put("sub", userId).put("sid", session.sessionId).put("eml", session.email).put("typ", kind)
            .put("crt", now()).put("exp", session.expires).put("jti", UUID.randomUUID().toString())
        return "$header.${encoder.encodeToString(claims.toString().toByteArray())}."
    }

    /** Gives the session new tokens and its body as the app reads it. */
    private fun issue(session: Session, status: Int = 200): Response {
        session.expires = now() + LIFETIME
        val authToken = token(session, "auth")
        val loginToken = token(session, "login")
        sessions.values.removeIf { it === session }
        sessions[authToken] = session
        loginTokens[loginToken] = session
        return json(
            JSONObject().put("sessionId", session.sessionId).put("authToken", authToken).put("loginToken", loginToken)
                .put("mfa", JSONObject.NULL),
            status,
        )
    }

    /** The live session that the request's auth token (in Authorization, bare or bearer, or X-Auth-Token) names, if any. */
    private fun current(request: Request): Session? {
        val authToken = request.header("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { sessions.containsKey(it) }
            ?: request.header("X-Auth-Token")?.trim() ?: return null
        return sessions[authToken]?.takeIf { !it.ended && it.expires > now() }
    }

    override val routes = listOf(
        route("POST", "/login") { request ->
            val body = request.json()
            logIn(body.optString("email").ifBlank { body.optString("username") }, body.optString("password"))
        },
        // Sign-up: keeps a new user's email and password and signs the user in; a taken email gets 409.
        route("POST", "/join") { request ->
            val body = request.json()
            val email = body.optString("email")
            val password = body.optString("password")
            when {
                email.isBlank() || password.isBlank() -> error(400, "email and password are required")
                users.putIfAbsent(email.lowercase(), password) != null -> error(409, "email already signed up")
                else -> logIn(email, password)
            }
        },
        // Renews a session from its login token; without one, logs in with the credentials sent (biometric log-in).
        route("POST", "/sessions") { request ->
            val body = request.json()
            if (!body.has("loginToken") && body.optString("email").isNotBlank()) {
                logIn(body.optString("email"), body.optString("password"))
            } else {
                val session = loginTokens[body.optString("loginToken")]?.takeIf { !it.ended }
                if (session == null) error(401, "unknown login token") else issue(session)
            }
        },
        route("POST", "/sessions/refresh") { request ->
            // The permit refresh sends its tokens in the body.
            val bodyToken = request.json().optString("authToken")
            (current(request) ?: sessions[bodyToken]?.takeIf { !it.ended && it.expires > now() })?.let { session ->
                val answer = issue(session)
                // After a panic logout the refreshed permit says so, with the product's profile label, and the session ends.
                if (!panicLogouts.remove(session.sessionId)) answer else json(
                    JSONObject(answer.body).put("isPanicLogout", true).put("authSessionKeyProductProfileLabel", request.query["product"]),
                ).also { session.ended = true }
            } ?: error(401, "no session")
        },
        route("GET", "/sessions/prior-session") { request ->
            current(request)?.let {
                json(JSONObject().put("sessionId", it.sessionId).put("created", it.created).put("expires", it.expires))
            } ?: error(401, "no session")
        },
        route("POST", "/sessions/keep-alive") { request ->
            current(request)?.let {
                it.expires = now() + LIFETIME
                json(JSONObject().put("sessionId", it.sessionId).put("expires", it.expires))
            } ?: error(401, "no session")
        },
        // The signed-in user, as far as the session knows it: its email; no name, deposit or MFA.
        route("GET", "/users/current") { request ->
            current(request)?.let {
                json(
                    JSONObject().put("userId", UUID.nameUUIDFromBytes(it.email.lowercase().toByteArray()).toString())
                        .put("username", it.email.substringBefore('@')).put("email", it.email).put("hasDeposited", false)
                        .put("dateCreated", java.time.Instant.ofEpochSecond(it.created).toString())
                        .put("onboarding", JSONObject().put("active", false)).put("country", "US"),
                )
            } ?: error(401, "no session")
        },
        // Logout: ends the session that the auth token names.
        route("DELETE", "/sessions/{authToken}") { request ->
            val session = sessions[request.params.getValue("authToken")]
            if (session == null || session.ended) {
                error(404, "no session")
            } else {
                session.ended = true
                Response(204)
            }
        },
    )
}
