/*
 * Exposes location-enforcer actions to a web container as three handlers keyed by name, each
 * taking optional JSON data and an optional deferred reply. "setSession" parses the session fields
 * and passes them to the enforcer. "startGeolocation" refreshes the location for the given reason
 * and then starts the JS event sender. "reset" clears the session. Each handler completes the
 * reply with an empty string on success. Only a startGeolocation failure cancels the reply
 * instead.
 */
package app.location

import app.bridge.ContainerPlugin
import app.bridge.NativePermission
import app.geolocation2.LocationEnforcer
import com.cylanix.libs.location.enforcer.plugin.SetSessionDTO
import com.cylanix.libs.location.enforcer.plugin.StartGeolocationDTO
import com.cylanix.libs.location.enforcer.usecases.LocationJsEventSenderUseCase
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

class LocationBridge(
    private val locationEnforcer: LocationEnforcer,
    private val locationJsEventSenderUseCase: LocationJsEventSenderUseCase,
    private val gson: Gson,
) : ContainerPlugin {
    override val handlers =
        hashMapOf<String, (String?, CompletableDeferred<String>?) -> Unit>(
            "setSession" to { data, deferred ->
                val dto = gson.fromJson(data, SetSessionDTO::class.java)
                // Parsing and this call run outside any runCatching, so an exception here goes
                // straight to whoever invoked the handler, and the reply is not completed.
                locationEnforcer.setSession(dto.userId, dto.userAuthToken, dto.sessionId)
                deferred?.complete("")
            },
            "startGeolocation" to { data, deferred ->
                val dto = gson.fromJson(data, StartGeolocationDTO::class.java)
                // Both steps share one runCatching in order, so if refreshLocation throws, the
                // event sender is never started.
                runCatching {
                    locationEnforcer.refreshLocation(dto.reason)
                    locationJsEventSenderUseCase.start()
                }.onFailure { error ->
                    val errorData =
                        gson.toJson(
                            ErrorDTO(
                                ErrorDTO.ErrorCode.GEOLOCATION_ERROR,
                                error.message
                                    ?: "Error starting geolocation",
                            )
                        )
                    // The caller gets the JSON ErrorDTO as the cancellation message, and the
                    // original error is kept as the cause; for example, an error with a null
                    // message yields the text "Error starting geolocation".
                    deferred?.cancel(
                        CancellationException(errorData, error)
                    )
                }.onSuccess {
                    deferred?.complete("")
                }
            },
            "reset" to { _, deferred ->
                locationEnforcer.resetSession()
                deferred?.complete("")
            }
        )
    /**
     * containerPath and id share the same string.
     */
    override val containerPath: String
        get() = "cylanix/fnv-container/location-enforcer"
    override val id: String
        get() = "cylanix/fnv-container/location-enforcer"
    /**
     * No native permissions are declared for this plugin.
     */
    override val permissions: List<NativePermission>? = null
}
