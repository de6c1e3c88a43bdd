package parsing

import api.ConfigResponse
import com.cylanix.libs.responsiblegaming.timeOnSite.TimeOnSiteConfig
import org.json.JSONObject

/**
 * Reads the config service's body: `default_config` (required) and `state_configs` (optional, by region code), each
 * with its `interval_seconds`; a missing required field throws.
 */
fun JSONObject.toConfigResponse(): ConfigResponse {
    fun JSONObject.config() = TimeOnSiteConfig(getInt("interval_seconds"))
    val states = optJSONObject("state_configs")
    return ConfigResponse(
        defaultConfig = getJSONObject("default_config").config(),
        stateConfigs = states?.keys()?.asSequence()?.associateWith { states.getJSONObject(it).config() },
    )
}
