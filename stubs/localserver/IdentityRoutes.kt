/*
 * Stand-in for the identity-verification service that the embedded identity SDK calls (its omni and
 * e2ee/key/v2 routes, data/remote/api/OmniApi.java), which can't be had here. A plain identity check: a session
 * is started for an external token, runs through the workflow's nodes, takes the uploads and reports what it was
 * sent. It says "verified" only where the session's uploads make it so: every node of the workflow processed,
 * each after an upload.
 */
package localserver

import java.security.KeyPairGenerator
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

object IdentityRoutes : RouteSet {
    /** One onboarding session: its workflow's modules, how far it has got, and what was uploaded. */
    class Session(val externalToken: String, val interviewId: String, val modules: List<String>) {
        var position = 0
        val uploads = mutableListOf<String>()
        /** The modules that were processed after an upload had been taken. */
        val passed = mutableListOf<String>()
    }

    /** The modules that a new session's workflow runs through, in order. */
    @Volatile
    var workflow: List<String> = listOf("ID", "SELFIE", "FACE_MATCH")

    /** Sessions by their token (the X-Incode-Hardware-Id header of every later call). */
    val sessions = ConcurrentHashMap<String, Session>()

    private val e2eeKey by lazy {
        KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair().public
    }

    private fun session(request: Request) = request.header("X-Incode-Hardware-Id")?.let { sessions[it] }

    private fun withSession(handler: (Request, Session) -> Response): (Request) -> Response = { request ->
        session(request)?.let { handler(request, it) } ?: error(401, "unknown session")
    }

    private fun score(session: Session) =
        session.passed.size == session.modules.size && session.position >= session.modules.size

    override val routes = listOf(
        route("POST", "/omni/start") { request ->
            val externalToken = request.json().optString("externalToken")
            if (externalToken.isBlank()) return@route error(400, "externalToken is required")
            val token = UUID.randomUUID().toString()
            val session = Session(externalToken, UUID.randomUUID().toString(), workflow.toList())
            sessions[token] = session
            json(JSONObject().put("token", token).put("interviewId", session.interviewId))
        },
        route("GET", "/omni/workflow/current/node", withSession { _, session ->
            json(JSONObject().put("module", session.modules.getOrElse(session.position) { "" }))
        }),
        route("POST", "/omni/workflow/process/node", withSession { _, session ->
            val module = session.modules.getOrNull(session.position)
                ?: return@withSession error(409, "the workflow has no node left")
            // A node counts as passed only when something was uploaded since the previous one.
            if (session.uploads.size > session.passed.size) session.passed += module
            session.position++
            json(JSONObject().put("success", true).put("processed", module))
        }),
        route("GET", "/omni/onboarding/flow", withSession { _, session ->
            json(JSONObject().put("modules", JSONArray(session.modules)))
        }),
        route("POST", "/omni/add/**", withSession { request, session ->
            session.uploads += request.params.getValue("**")
            json(JSONObject().put("success", true).put("received", request.body.length))
        }),
        route("GET", "/omni/get/score", withSession { _, session ->
            val verified = score(session)
            json(JSONObject().put("overall", JSONObject().put("status", if (verified) "OK" else "FAIL"))
                .put("uploads", JSONArray(session.uploads)))
        }),
        route("GET", "/omni/finish-status", withSession { _, session ->
            json(JSONObject().put("onboardingStatus", if (score(session)) "ONBOARDING_FINISHED" else "UNKNOWN")
                .put("interviewId", session.interviewId))
        }),
        route("GET", "/e2ee/key/v2") { _ ->
            json(JSONObject().put("key", Base64.getEncoder().encodeToString(e2eeKey.encoded)))
        },
    )
}
