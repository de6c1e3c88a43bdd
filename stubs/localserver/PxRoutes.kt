/*
 * Local replacement for the PX enforcer in front of the app's servers, which can't be had here: a request under
 * /px/enforced/ that carries no PX token (X-PX-AUTHORIZATION, which the SDK adds once its collector has issued one)
 * is blocked with a 403 block answer that the SDK takes: the challenge's action, its id, and a visitor id for the
 * blocked visitor, which the enforcer keeps; a request with a token gets the resource. The app's own routes whose
 * path starts with one of [enforced] (set as a person sets them in PX's console) are guarded the same way.
 */
package localserver

import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object PxRoutes : RouteSet {
    /** The visitor ids of the blocked requests, each with the path it asked for. */
    val blockedVisitors = ConcurrentHashMap<String, String>()

    /** The path prefixes of the app's servers that the enforcer guards. */
    val enforced = java.util.concurrent.CopyOnWriteArraySet<String>()

    /** The block answer for a request that carries no PX token, else null. */
    private fun block(request: Request): Response? {
        if (!request.header("X-PX-AUTHORIZATION").isNullOrEmpty()) return null
        val vid = UUID.randomUUID().toString()
        blockedVisitors[vid] = request.path
        return json(JSONObject().put("action", "captcha").put("uuid", UUID.randomUUID().toString()).put("vid", vid), 403)
    }

    /** The block answer for a request to an enforced path of the app's servers, else null. */
    fun guard(request: Request): Response? = if (enforced.any { request.path.startsWith(it) }) block(request) else null

    override val routes = listOf(
        route("GET", "/px/enforced/{resource}") { request ->
            block(request) ?: json(JSONObject().put("resource", request.params["resource"]))
        },
    )
}
