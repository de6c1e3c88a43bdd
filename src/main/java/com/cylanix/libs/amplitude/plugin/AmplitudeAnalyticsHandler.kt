/*
 * Runs one page command against the Amplitude analytics wrapper, chosen by the action code fixed
 * at construction. Each instance is a function that takes a JSON input string and an optional
 * deferred. The command branches parse the input with the plugin's Gson, call the wrapper, log and
 * swallow any wrapper exception, and then complete the deferred with an empty string. Only the
 * info branch returns data: it completes with the device and session ids as JSON, or cancels the
 * deferred with a serialized ErrorDTO when the lookup throws.
 */
package com.cylanix.libs.amplitude.plugin

import android.util.Log
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel

/**
 * Stores the plugin reference and reads its gson and wrapper only when invoked, so one instance
 * can be built per action code.
 */
class AmplitudeAnalyticsHandler(
    private val plugin: AmplitudePlugin,
    private val action: Int,
) : (String?, CompletableDeferred<String>?) -> Unit {
    override fun invoke(input: String?, callback: CompletableDeferred<String>?) {
        with(input) {
            when (action) {
                COMMAND_TRACK -> {
                    // Parsing sits outside the try, so an exception from malformed JSON propagates
                    // to the caller instead of being logged here.
                    val event = plugin.gson.fromJson(input, AmplitudeEventDTO::class.java)
                    try {
                        plugin.amplitudeAnalyticsWrapper.track(event.name, event.properties)
                    } catch (e: Exception) {
                        Log.e("AmplitudeAnalyticsWrapper", "Amplitude client error", e)
                    }
                    // Completes even after a logged failure, so the page gets an empty result for
                    // every command except info.
                    callback?.complete("")
                }

                COMMAND_FLUSH -> {
                    try {
                        plugin.amplitudeAnalyticsWrapper.flush()
                    } catch (e: Exception) {
                        Log.e("AmplitudeAnalyticsWrapper", "Amplitude client error", e)
                    }
                    callback?.complete("")
                }

                COMMAND_SET_USER_ID -> {
                    val userIdDTO = plugin.gson.fromJson(input, AmplitudeUserDTO::class.java)
                    try {
                        plugin.amplitudeAnalyticsWrapper
                            .setUserId(userIdDTO.userId)
                    } catch (e: Exception) {
                        Log.e("AmplitudeAnalyticsWrapper", "Amplitude client error", e)
                    }
                    callback?.complete("")
                }

                COMMAND_SET_USER_PROPERTIES -> {
                    val userPropertiesDTO = plugin.gson.fromJson(input, AmplitudeUserPropertiesDTO::class.java)
                    try {
                        plugin.amplitudeAnalyticsWrapper.setUserProperties(
                            userPropertiesDTO.properties,
                        )
                    } catch (e: Exception) {
                        Log.e("AmplitudeAnalyticsWrapper", "Amplitude client error", e)
                    }
                    callback?.complete("")
                }

                COMMAND_TRACK_REVENUE -> {
                    val revenueDTO = plugin.gson.fromJson(input, AmplitudeRevenueDTO::class.java)
                    try {
                        plugin.amplitudeAnalyticsWrapper
                            .trackRevenue(
                                revenueDTO.price,
                                revenueDTO.productId,
                            )
                    } catch (e: Exception) {
                        Log.e("AmplitudeAnalyticsWrapper", "Amplitude client error", e)
                    }
                    callback?.complete("")
                }

                else -> {
                    // Any code outside the five command constants lands here, including
                    // Method.GET_AMPLITUDE_INFO (5).
                    try {
                        val amplitudeInfo = plugin.amplitudeAnalyticsWrapper.getInfo()
                        val infoDTO = AmplitudeInfoDTO(amplitudeInfo.deviceId, amplitudeInfo.sessionId)
                        if (callback != null) {
                            callback.complete(plugin.gson.toJson(infoDTO))
                        }
                    } catch (e: Exception) {
                        if (callback != null) {
                            // The ErrorDTO JSON becomes the cancellation message; it uses the
                            // exception's message when there is one, otherwise a fixed fallback.
                            callback.cancel(
                                plugin.gson.toJson(
                                    ErrorDTO(
                                        code = ErrorDTO.ErrorCode.UNRECOVERABLE_ERROR,
                                        message = e.message ?: "Failed to get Amplitude info",
                                    ),
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Codes 0 to 4 select the branches above; a handler built with any other value runs the info
     * branch.
     */
    companion object {
        private const val COMMAND_TRACK = 2
        private const val COMMAND_FLUSH = 4
        private const val COMMAND_SET_USER_ID = 0
        private const val COMMAND_SET_USER_PROPERTIES = 1
        private const val COMMAND_TRACK_REVENUE = 3
    }

    /** The codes that AmplitudePlugin registers each page method under. */
    object Method {
        const val SET_USER_ID = COMMAND_SET_USER_ID
        const val IDENTIFY = COMMAND_SET_USER_PROPERTIES
        const val TRACK = COMMAND_TRACK
        const val TRACK_REVENUE = COMMAND_TRACK_REVENUE
        /**
         * RESET shares code 4 with flush, so a handler registered for it calls flush on the
         * wrapper.
         */
        const val RESET = COMMAND_FLUSH
        const val GET_AMPLITUDE_INFO = 5
    }
}
