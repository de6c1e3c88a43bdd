/*
 * Turns a launchGeolocationTroubleshooter call into a promise outcome by parsing the retry limit,
 * waiting on the connector's event flow while the troubleshooter launch runs on the connector's
 * scope, and mapping the first event to a result string. A recognized event completes the promise
 * with a GeolocationResultDTO JSON, while a bad payload or any other event cancels it with an
 * ErrorDTO JSON.
 */
package com.cylanix.libs.location.errorlauncher.plugin

import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.geolocation.result.ContactSupport
import app.geolocation.result.GeolocationSuccess
import app.geolocation.result.UserCancelled

internal suspend fun launchTroubleshooterFromPayload(plugin: GeolocationTroubleshooterPlugin, payload: String?, promise: CompletableDeferred<String>?) {
    // Gson returns null for a null payload, and a payload without retryLimit leaves it at 0, so
    // both fail the check below.
    val troubleshooter = plugin.gson.fromJson(payload, GeolocationTroubleshooterDTO::class.java)

    // A missing payload or a limit below 1 rejects the promise with an error JSON and never starts the troubleshooter.
    if (troubleshooter == null || troubleshooter.retryLimit < 1) {
        promise?.cancel(
            plugin.gson.toJson(
                ErrorDTO(
                    ErrorDTO.ErrorCode.UNRECOVERABLE_ERROR,
                    "Error launching geolocation troubleshooter: retry limit must be greater than 0."
                )
            )
        )

        return
    }

    val connector = plugin.locationPluginConnector as GeolocationTroubleshooterPluginConnector

    val result = coroutineScope {
        // UNDISPATCHED subscribes before the launch below starts, because the flow has no replay
        // and an earlier emit would be lost.
        val firstEvent = async(start = CoroutineStart.UNDISPATCHED) { connector.events.first() }

        // This is launched on the connector's scope rather than as a child, so this block waits
        // only for firstEvent.
        connector.coroutineScope.launch {
            launchGeolocationTroubleshooter(connector, troubleshooter.retryLimit)
        }

        firstEvent.await()
    }.let { mappedFailure ->
        when (mappedFailure) {
            is GeolocationSuccess -> "SUCCESS"
            is UserCancelled -> "USER_CANCELLED"
            is ContactSupport -> "CONTACT_SUPPORT"
            else -> {
                // Any other event type yields null, which cancels the promise below.
                null
            }
        }?.let {
            GeolocationResultDTO(
                result = it,
                geolocationTroubleshooter = mappedFailure,
            )
        }
    }

    when (result) {
        null -> {
            promise?.cancel(
                plugin.gson.toJson(
                    ErrorDTO(
                        ErrorDTO.ErrorCode.UNRECOVERABLE_ERROR,
                        "No geolocation failures found."
                    )
                )
            )
        }
        else -> {
            promise?.complete(plugin.gson.toJson(result))
        }
    }
}
