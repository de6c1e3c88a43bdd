/*
 * Wraps an Amplitude Experiment client that loads feature-flag variants and returns them as plugin
 * DTOs. fetch loads variants into the client, and getVariant and getVariants then read what the
 * client holds, copying each Variant's fields into an AmplitudeVariantDTO. The client is a
 * lateinit field that only the two-argument constructor sets. An instance made with the
 * no-argument constructor needs the client assigned first; otherwise every call hits an access
 * error, which is caught and logged.
 */
package com.cylanix.libs.amplitude.domain

import android.app.Application
import android.util.Log
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.FetchOptions
import com.amplitude.experiment.Variant
import com.cylanix.libs.amplitude.plugin.AmplitudeExperimentFeatureFlagResponse
import com.cylanix.libs.amplitude.plugin.AmplitudeExperimentFeatureFlagsResponse
import com.cylanix.libs.amplitude.plugin.AmplitudeVariantDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AmplitudeExperimentWrapper() : AmplitudeEventSource {

    constructor(application: Application, apiKey: String) : this() {
        amplitudeExperimentClient = Experiment.initialize(application, apiKey)
    }

    lateinit var amplitudeExperimentClient: ExperimentClient

    override suspend fun fetch(flagKeys: List<String>?) {
        // Runs on the IO dispatcher because future.get() below blocks its thread until the fetch
        // ends.
        withContext(Dispatchers.IO) {
            try {
                val fetchOptions = flagKeys?.let { FetchOptions(it) } // Construct fetchOptions only if flagKeys is not null
                val future = amplitudeExperimentClient.fetch(
                    null,
                    fetchOptions
                )
                future.get() // Wait for the fetch operation to complete
            } catch (e: Exception) {
                Log.e(this@AmplitudeExperimentWrapper.javaClass.simpleName, "Error fetching feature flags", e)
            }
        }
    }

    override fun getVariant(featureFlag: FeatureFlag): AmplitudeExperimentFeatureFlagResponse? {
        val key = featureFlag.flagName
        return try {
            // The variant can be null, and then every DTO field is null but a response is still
            // returned. A null result from this method therefore means only that an exception was
            // thrown.
            val variant: Variant? = amplitudeExperimentClient.variant(key)
            AmplitudeExperimentFeatureFlagResponse(
                AmplitudeVariantDTO(
                    variant?.key,
                    variant?.metadata,
                    variant?.payload,
                    variant?.value,
                    variant?.expKey
                )
            )
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "Error getting variant for featureFlag $key", e)
            null // Indicate that the exception occurred
        }
    }

    /**
     * Each entry of all() is copied into a DTO under the same key. Any exception returns null
     * rather than a partial map.
     */
    override fun getVariants(): AmplitudeExperimentFeatureFlagsResponse? = try {
        AmplitudeExperimentFeatureFlagsResponse(
            amplitudeExperimentClient.all().mapValues { (_, variant) ->
                AmplitudeVariantDTO(variant.key, variant.metadata, variant.payload, variant.value, variant.expKey)
            }
        )
    } catch (e: Exception) {
        Log.e(javaClass.simpleName, "Error getting all variants", e)
        null
    }
}
