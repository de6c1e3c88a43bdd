/*
 * Exposes a single bridge handler that reads the device's current location once and answers
 * through a deferred. It either completes the deferred with the location as JSON or cancels it
 * with a JSON error. The handler map routes the name "getLocation" to the lookup and ignores the
 * payload string. Tasks.await blocks the calling thread until the location task ends.
 */
package app.location2

import android.util.Log
import app.bridge.ContainerPlugin
import com.cylanix.libs.coordinatelocation.plugin.LocationDTO
import com.cylanix.libs.coordinatelocation.plugin.LocationData
import com.cylanix.unifiedmodules.webviewpluginhelper.ErrorDTO
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import location.CoordinateLocation

class LocationContainer internal constructor(
    private val coordinateLocation: CoordinateLocation,
    private val gson: Gson
) : ContainerPlugin {

    override val id: String get() = ID

    override val events: List<*>? get() = null

    override val handlers get() = locationHandlers

    private val locationHandlers = mapOf<String, (String?, CompletableDeferred<String>?) -> Unit>(
        "getLocation" to { _, deferred -> getLocation(deferred) })

    /** The body of the dispatcher's slot 28 (LambdaDispatcher, not in the build). */
    private fun getLocation(callback: CompletableDeferred<String>?) {
        var locationData: LocationData? = null
        try {
            // Failures of the task, or of waiting on it, are caught below and leave locationData
            // null.
            val location = Tasks.await(
                coordinateLocation.locationClient.getCurrentLocation(100, coordinateLocation.cancellationTokenSource.token)
            )
            if (location != null) {
                val dto = LocationDTO(location.latitude, location.longitude)
                locationData = LocationData(dto.latitude, dto.longitude)
            }
        } catch (e: Exception) {
            Log.e("CoordinateLocation", "Failed to get location", e)
        }
        val locationString = locationData?.let { gson.toJson(it) }
        // A null location and a failed lookup both end in the error callback.
        if (!locationString.isNullOrBlank()) {
            callback?.complete(locationString)
        } else if (callback != null) {
            // Cancelling makes any await on the deferred throw a CancellationException whose
            // message is the JSON error. A null callback gets no answer at all.
            callback.cancel(gson.toJson(ErrorDTO(ErrorDTO.ErrorCode.UNRECOVERABLE_ERROR, "Location is not available")))
        }
    }

    companion object {
        /**
         * Serves as both the plugin id and its container path.
         */
        const val ID = "cylanix/fnv-container/location"
    }

    override val containerPath: String get() = ID
}
