/*
 * Local replacement for the Amplitude Experiment server (AMPLITUDE_EXPERIMENT_URL), which can't be had here: each
 * deployment's flags, as a person sets them in the vendor's console (setFlag), and the variants route that the
 * Experiment stand-in's fetch calls, which answers the asked flags (flag_keys) of the deployment of its Api-Key.
 */
package localserver

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object ExperimentRoutes : RouteSet {
    /** Each deployment's flags: flag key to its variant's value. */
    val deployments = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

    fun setFlag(deployment: String, flag: String, value: String) {
        deployments.getOrPut(deployment) { ConcurrentHashMap() }[flag] = value
    }

    override val routes = listOf(
        route("GET", "/experiment/v1/vardata") { request ->
            val deployment = request.header("Authorization")?.removePrefix("Api-Key ")
                ?: return@route error(401, "no deployment key")
            val asked = request.query["flag_keys"]?.split(',')?.filter { it.isNotEmpty() }
            val flags = deployments[deployment].orEmpty().filterKeys { asked == null || it in asked }
            json(JSONObject(flags.mapValues { (_, value) -> JSONObject().put("key", value).put("value", value) }))
        },
    )
}
