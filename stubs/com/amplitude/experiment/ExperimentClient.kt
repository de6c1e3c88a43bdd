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
 * Makes the client for a deployment key. The stand-in reaches no Amplitude server: a fetch stores
 * nothing, so every flag has no variant and reads off.
 */
object Experiment {
    fun initialize(application: android.app.Application, apiKey: String): ExperimentClient =
        object : ExperimentClient {
            private val variants = java.util.concurrent.ConcurrentHashMap<String, Variant>()

            override fun fetch(user: ExperimentUser?, options: FetchOptions?): Future<ExperimentClient> =
                java.util.concurrent.CompletableFuture.completedFuture(this)

            override fun variant(key: String): Variant? = variants[key]

            override fun all(): Map<String, Variant> = variants.toMap()
        }
}
