/*
 * Picks a flag-file URL from the environment in the current config, issues a GET with 5-second
 * timeouts, and maps the JSON booleans to LogLevel entries. Non-200 responses and any exception
 * give FeatureFlagsService.DEFAULT_FLAGS, so callers always get a full map back. The work runs on
 * Dispatchers.IO so the blocking network calls stay off the caller's thread.
 */
package com.cylanix.libs.loggerum

import com.cylanix.coremodules.ioc.IocContainer
import com.cylanix.libs.loggerum.contract.LogLevel
import app.config3.ConfigProvider
import app.config3.CustomEnvironment
import app.config3.LiveEnvironment
import app.config3.StagingEnvironment
import coreioc.CoreIoCFactory
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Fetches feature flags from the remote hosted flag store.
 */
internal object FeatureFlagsFetcher {

    suspend fun fetch(): Map<LogLevel, Boolean> = withContext(Dispatchers.IO) {
        // Failures while resolving, connecting, reading or parsing all land in the catch below;
        // malformed JSON throws from the JSONObject constructor.
        try {
            // A failed cast or a missing ConfigProvider does not stop the fetch: a null config
            // selects the staging URL, and a thrown cast error falls through to the defaults.
            val config = (CoreIoCFactory.get() as IocContainer)
                .resolve(ConfigProvider::class.java)?.getCurrentConfig()

            // Live and Staging both read the prod flag file. A custom environment reads the dev file
            // from its own api host; any other environment, or a missing config, from the staging host.
            val url = when (val environment = config?.environment) {
                is LiveEnvironment, is StagingEnvironment -> "https://config.prod.example/flags/logger-um/v1.json"
                is CustomEnvironment -> "${environment.api.trimEnd('/')}/flags/logger-um/dev/v1.json"
                else -> "https://config.staging.example/flags/logger-um/dev/v1.json"
            }

            // openConnection does not contact the server; reading responseCode below sends the
            // request.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // Both timeouts are in milliseconds.
            connection.connectTimeout = 5000
            connection.readTimeout = 5000

            // Only 200 is accepted; any other status, including other 2xx codes, returns the
            // defaults.
            if (connection.responseCode == 200) {
                val response = connection.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(response)
                // Missing keys fall back to the same values as DEFAULT_FLAGS, e.g. a body of
                // {"warn": true} gives DEBUG false, INFO false, WARN true, ERROR true, CRITICAL
                // true.
                mapOf(
                    LogLevel.DEBUG to json.optBoolean("debug", false),
                    LogLevel.INFO to json.optBoolean("info", false),
                    LogLevel.WARN to json.optBoolean("warn", false),
                    LogLevel.ERROR to json.optBoolean("error", true),
                    LogLevel.CRITICAL to json.optBoolean("critical", true),
                )
            } else {
                FeatureFlagsService.DEFAULT_FLAGS
            }
        } catch (e: Exception) {
            FeatureFlagsService.DEFAULT_FLAGS
        }
    }
}
