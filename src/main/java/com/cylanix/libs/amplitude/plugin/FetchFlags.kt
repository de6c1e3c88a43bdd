/*
 * Turns a fetch call's JSON payload into an experiment fetch. fetchFlags parses the optional flag
 * keys, waits for the source's fetch, then completes the promise. fetchExperimentVariants wraps
 * that call as a coroutine block for the plugin to launch.
 */
package com.cylanix.libs.amplitude.plugin

import com.cylanix.libs.amplitude.domain.AmplitudeEventSource
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal suspend fun fetchFlags(
    gson: Gson,
    amplitudeEventWrapper: AmplitudeEventSource,
    data: String?,
    promise: CompletableDeferred<String>?
) {
    // Null or blank data fetches with no key list. A payload like {"flagKeys":["a"]} fetches only
    // "a", and malformed JSON makes Gson throw before any fetch starts.
    val request = if (data?.isNotBlank() == true) {
        gson.fromJson(data, AmplitudeFetchRequestDTO::class.java)
    } else {
        AmplitudeFetchRequestDTO(flagKeys = null)
    }
    amplitudeEventWrapper.fetch(request.flagKeys)
    promise?.complete("")
}

/** The fetch that the plugin's "fetch" method launches: the page's payload names the flags. */
internal fun fetchExperimentVariants(
    data: String?,
    plugin: AmplitudeExperimentPlugin,
    promise: CompletableDeferred<String>?
): suspend CoroutineScope.() -> Unit = {
    fetchFlags(plugin.gson, plugin.amplitudeExperimentWrapper, data, promise)
}
