/*
 * Stand-in for the identity-verification service that the embedded identity SDK calls (its omni and
 * e2ee/key/v2 routes, data/remote/api/OmniApi.java), which can't be had here. A plain identity check: a session
 * is started for an external token, runs through the workflow's nodes, takes the uploads and reports what it was
 * sent. It says "verified" only where the session's uploads make it so: every node of the workflow processed,
 * each after an upload.
 */
package localserver

import java.io.ByteArrayInputStream
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import org.json.JSONArray
import org.json.JSONObject

object IdentityRoutes : RouteSet {
    /** One onboarding session: its workflow's modules, how far it has got, and what was uploaded. */
    class Session(val externalToken: String, val interviewId: String, val modules: List<String>) {
        var position = 0
        val uploads = mutableListOf<String>()
        /** The modules that were processed after an upload had been taken. */
        val passed = mutableListOf<String>()
        /** The images taken, base64 by the server's image names (`croppedFrontID`, `croppedBackID`, `croppedFace`). */
        val images = ConcurrentHashMap<String, String>()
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

    /**
     * A side of a document (`omni/add/front-id/v2`, `omni/add/back-id/v2`): taken when its `base64Image` is a picture
     * that decodes, refused as "no document" otherwise.
     */
    private fun documentSide(side: String, image: String) = route("POST", "/omni/add/$side/v2", withSession { request, session ->
        val base64 = request.json().optString("base64Image")
        val picture = runCatching { ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(base64))) }.getOrNull()
        if (picture == null) {
            json(JSONObject().put("classification", false).put("failReason", "NO_DOCUMENT_DETECTED"))
        } else {
            session.uploads += side
            session.images[image] = base64
            json(JSONObject().put("classification", true).put("readability", true).put("typeOfId", "ID")
                .put("width", picture.width).put("height", picture.height))
        }
    })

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
        documentSide("front-id", "croppedFrontID"),
        documentSide("back-id", "croppedBackID"),
        route("POST", "/omni/get/images", withSession { request, session ->
            val asked = request.json().optJSONArray("images") ?: JSONArray()
            json(JSONObject().apply {
                for (i in 0 until asked.length()) session.images[asked.optString(i)]?.let { put(asked.optString(i), it) }
            })
        }),
        route("GET", "/omni/get/id-summary", withSession { _, session ->
            json(JSONObject().apply {
                if (session.images.containsKey("croppedFrontID")) put("front", JSONObject())
                if (session.images.containsKey("croppedBackID")) put("back", JSONObject())
            })
        }),
        // The selfie matches the document only where both were taken.
        route("POST", "/omni/process/face", withSession { _, session ->
            val matched = session.images.containsKey("croppedFace") && session.images.containsKey("croppedFrontID")
            json(JSONObject().put("existingUser", false).put("confidence", if (matched) 1.0 else 0.0)
                .put("status", if (matched) "OK" else "FAIL"))
        }),
        route("POST", "/omni/add/**", withSession { request, session ->
            session.uploads += request.params.getValue("**")
            if (request.params["**"] == "face") {
                runCatching { request.json().optString("base64Image") }.getOrNull()?.takeIf { it.isNotEmpty() }?.let { session.images["croppedFace"] = it }
            }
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
