/*
 * Serves feature-flag requests from the page against the experiment wrapper, with the branch
 * picked by the action code given at construction. Code 0 launches an asynchronous fetch in the
 * plugin's coroutine scope. Code 1 looks up one flag, and any other code returns every variant,
 * both synchronously. Both lookups complete the deferred with Gson JSON, or cancel it with a
 * serialized ErrorDTO when the wrapper returns null.
 */
package com.cylanix.libs.amplitude.plugin

import com.cylanix.libs.amplitude.domain.FeatureFlag
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel

class AmplitudeExperimentHandler(
    private val plugin: AmplitudeExperimentPlugin,
    private val action: Int,
) : (String?, CompletableDeferred<String>?) -> Unit {
    override fun invoke(input: String?, callback: CompletableDeferred<String>?) {
        val experimentWrapper = plugin.amplitudeExperimentWrapper
        with(input) {
            when (action) {
                // The launch context comes from plugin.getHandler.handle(callback). The coroutine
                // body comes from fetchExperimentVariants, which receives the raw input (the with
                // receiver), the plugin and the deferred. Invoke returns before the fetch
                // finishes.
                COMMAND_FETCH -> {
                    // The fetch runs asynchronously in the plugin's coroutine scope
                    plugin.coroutineScope.launch(
                        context = plugin.getHandler.handle(callback),
                        block = fetchExperimentVariants(this, plugin, callback),
                    )
                }

                COMMAND_GET_FEATURE_FLAG -> {
                    val flagRequest = plugin.gson.fromJson(this, AmplitudeFlagRequestDTO::class.java)
                    val varient = experimentWrapper.getVariant(FeatureFlag(flagRequest.key))
                    if (varient != null) {
                        // Only the variant property is serialized, not the whole object returned
                        // by getVariant.
                        val variantValue = plugin.gson.toJson(varient.variant)
                        callback?.complete(variantValue)
                    } else if (callback != null) {
                        callback.cancel(
                            plugin.gson.toJson(
                                ErrorDTO(
                                    code = ErrorDTO.ErrorCode.UNRECOVERABLE_ERROR,
                                    message = "Error getting variant for featureFlag: ${flagRequest.key}",
                                ),
                            ),
                        )
                    }
                }

                else -> {
                    // Reached by code 2, the getFeatureFlags registration, and by any other
                    // unmatched code.
                    val experimentMap = experimentWrapper.getVariants()
                    if (experimentMap != null) {
                        callback?.complete(plugin.gson.toJson(experimentMap))
                    } else if (callback != null) {
                        callback.cancel(
                            plugin.gson.toJson(
                                ErrorDTO(
                                    code = ErrorDTO.ErrorCode.UNRECOVERABLE_ERROR,
                                    message = "Error getting all variants",
                                ),
                            ),
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val COMMAND_FETCH = 0
        private const val COMMAND_GET_FEATURE_FLAG = 1
    }
}
