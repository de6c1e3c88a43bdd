package appsflyerplugin

import app.bridge.ContainerPlugin
import appsflyer.AppsFlyerAttribution
import appsflyer.AppsFlyerEvents
import com.cylanix.libs.appsflyer.plugin.dto.AppsFlyerSetUserIdRequest
import com.cylanix.libs.appsflyer.plugin.dto.AppsFlyerTrackRequest
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred

/** The page's attribution calls: track an event, set the user; each answers an empty string once handed on. */
class AppsFlyerPlugin(val appsFlyerEvents: AppsFlyerEvents, val attribution: AppsFlyerAttribution, val gson: Gson) : ContainerPlugin {
    companion object {
        const val PLUGIN_ID = "cylanix/fnv-container/appsflyer"
    }

    override val id: String get() = PLUGIN_ID

    override val containerPath: String get() = PLUGIN_ID

    override val handlers = mapOf<String, (String?, CompletableDeferred<String>?) -> Unit>(
        "track" to { payload, deferred ->
            val request = gson.fromJson(payload, AppsFlyerTrackRequest::class.java)!!
            appsFlyerEvents.track(request.name, request.properties.orEmpty())
            deferred?.complete("")
        },
        "setUserId" to { payload, deferred ->
            attribution.setUserId(gson.fromJson(payload, AppsFlyerSetUserIdRequest::class.java)!!.userId)
            deferred?.complete("")
        },
    )
}
