/*
 * Local replacement for the PX enforcer in front of the app's servers, which can't be had here: a request under
 * /px/enforced/ that carries no PX token (X-PX-AUTHORIZATION, which the SDK adds once its collector has issued one)
 * is blocked with a 403 block answer that the SDK takes: the challenge's action, its id, and a visitor id for the
 * blocked visitor, which the enforcer keeps; a request with a token gets the resource.
 */
package localserver

import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object PxRoutes : RouteSet {
    /** The visitor ids of the blocked requests, each with the path it asked for. */
    val blockedVisitors = ConcurrentHashMap<String, String>()

    override val routes = listOf(
        route("GET", "/px/enforced/{resource}") { request ->
            if (request.header("X-PX-AUTHORIZATION").isNullOrEmpty()) {
                val vid = UUID.randomUUID().toString()
                blockedVisitors[vid] = request.path
                json(JSONObject().put("action", "captcha").put("uuid", UUID.randomUUID().toString()).put("vid", vid), 403)
            } else {
                json(JSONObject().put("resource", request.params["resource"]))
            }
        },
    )
}
