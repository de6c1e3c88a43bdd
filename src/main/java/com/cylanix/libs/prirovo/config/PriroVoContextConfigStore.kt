/*
 * Loads a bundled JSON asset on the IO dispatcher and picks the compiled endpoint for the given
 * environment, plus the "android" entry under versions. The two strings are returned as an
 * EndpointResolver. ICoreConfig must be registered on CoreIoC with a context set, or get throws
 * IllegalArgumentException.
 */
package com.cylanix.libs.prirovo.config

import com.cylanix.libs.prirovo.config.JsonKeys.COMPILED
import com.cylanix.libs.prirovo.config.JsonKeys.ENDPOINTS
import com.cylanix.libs.prirovo.config.JsonKeys.VERSIONS
import com.cylanix.libs.prirovo.config.parser.ConfigParser
import configmodel.EndpointResolver
import app.config3.Environment
import app.config3.ICoreConfig
import app.config3.LiveEnvironment
import app.config3.StagingEnvironment
import coreioc.CoreIoC
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class PriroVoContextConfigStore(
    private val parser: ConfigParser,
    private val coreIoC: CoreIoC
) {

    suspend fun get(region: Environment): EndpointResolver {
        val iCoreConfig = coreIoC.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

        // Should save context in ICoreConfig at setup.
        val context = iCoreConfig.context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")

        // load from assets
        val fallbackFile = "account-hub-context-configuration.json"
        // read the asset on the IO dispatcher
        val text = withContext(Dispatchers.IO) {
            context.assets.open(fallbackFile)
                .use { inputStream -> inputStream.bufferedReader().readText() }
        }

        val jsonObject = JSONObject(text)
        // getJSONObject throws JSONException when either object is absent, so a malformed asset
        // fails the whole call.
        val compiledEndpoints = jsonObject.getJSONObject(ENDPOINTS.key)
            .getJSONObject(COMPILED.key)
        val versions = jsonObject.optJSONObject(VERSIONS.key)
        // Staging and Live both read "prod"; every other Environment reads "dev".
        val key = when (region) {
            is StagingEnvironment, is LiveEnvironment -> "prod"
            else -> "dev"
        }
        // getString throws JSONException if the chosen key is missing under compiled.
        val endpoint = compiledEndpoints.getString(key)
        val androidVersion = versions.getString("android")
        return EndpointResolver(endpoint, androidVersion)
    }
}
