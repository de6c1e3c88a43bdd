/*
 * Stand-in for the Amplitude Experiment SDK's client types (experiment-android-client, not
 * served): the client interface, its fetch options and the variant that
 * com.cylanix.libs.amplitude.domain.AmplitudeExperimentWrapper reads.
 */
package com.amplitude.experiment

import java.util.concurrent.Future

/** The user a fetch is made for; the wrapper fetches for the client's current user (null). */
class ExperimentUser

/** Limits a fetch to the given flag keys. */
class FetchOptions(val flagKeys: List<String>?)

/** One flag's assignment as the server gives it. */
data class Variant(
    val value: String? = null,
    val payload: Any? = null,
    val expKey: String? = null,
    val key: String? = null,
    val metadata: Map<String, Any>? = null,
)

interface ExperimentClient {
    /** Fetches the variants for [user]; the future completes with this client once they are stored. */
    fun fetch(user: ExperimentUser?, options: FetchOptions?): Future<ExperimentClient>

    /** The stored variant of [key], or null when the flag has none. */
    fun variant(key: String): Variant?

    /** Every stored variant, by flag key. */
    fun all(): Map<String, Variant>
}

/**
 * Makes the client for a deployment key. The stand-in asks the experiment server at AMPLITUDE_EXPERIMENT_URL of the
 * app's container.properties (the local server here) for the deployment's variants, and keeps what a fetch gives in
 * the app's preferences, so that a later start reads the flags of the last fetch, as the SDK's own store does.
 */
object Experiment {
    fun initialize(application: android.app.Application, apiKey: String): ExperimentClient =
        object : ExperimentClient {
            private val store = application.getSharedPreferences("amplitude-experiment-$apiKey", 0)
            private val variants = java.util.concurrent.ConcurrentHashMap<String, Variant>().apply {
                store.all.forEach { (key, json) -> put(key, variantOf(org.json.JSONObject(json as String))) }
            }
            private val serverUrl = java.util.Properties().apply { application.assets.open("container.properties").use { load(it) } }
                .getProperty("AMPLITUDE_EXPERIMENT_URL")

            override fun fetch(user: ExperimentUser?, options: FetchOptions?): Future<ExperimentClient> =
                java.util.concurrent.CompletableFuture.supplyAsync {
                    val keys = options?.flagKeys?.joinToString(",")?.let { "?flag_keys=" + java.net.URLEncoder.encode(it, "UTF-8") }
                    val connection = java.net.URL("$serverUrl/v1/vardata${keys.orEmpty()}").openConnection() as java.net.HttpURLConnection
                    connection.setRequestProperty("Authorization", "Api-Key $apiKey")
                    if (connection.responseCode != 200) throw java.io.IOException("fetch failed: ${connection.responseCode}")
                    val fetched = org.json.JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                    val edit = store.edit()
                    // a fetch of some flags replaces those; a fetch of all replaces every flag
                    (options?.flagKeys ?: variants.keys.toList()).forEach { variants.remove(it); edit.remove(it) }
                    fetched.keys().forEach { key ->
                        variants[key] = variantOf(fetched.getJSONObject(key))
                        edit.putString(key, fetched.getJSONObject(key).toString())
                    }
                    edit.apply()
                    this
                }

            override fun variant(key: String): Variant? = variants[key]

            override fun all(): Map<String, Variant> = variants.toMap()
        }

    private fun variantOf(json: org.json.JSONObject) = Variant(
        json.optString("value").ifEmpty { null }, json.opt("payload"), json.optString("expKey").ifEmpty { null },
        json.optString("key").ifEmpty { null },
    )
}
