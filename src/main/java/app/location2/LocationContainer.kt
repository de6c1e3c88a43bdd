package app.location2

import app.bridge.ContainerPlugin
import app.dispatch.LambdaDispatcher
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import location.CoordinateLocation

class LocationContainer internal constructor(
    private val coordinateLocation: CoordinateLocation,
    private val gson: Gson
) : ContainerPlugin {

    override val id: String get() = ID

    /**
     * No events are published, and this returns null rather than an empty list.
     */
    override val events: List<*>? get() = null

    override val handlers get() = locationHandlers

    /**
     * Only "getLocation" is exposed as a handler.
     */
    private val locationHandlers = mapOf<String, (String?, CompletableDeferred<String>?) -> Unit>(
        "getLocation" to { payload, deferred -> LambdaDispatcher(this, 28)(payload, deferred) })

    companion object {
        const val ID = "cylanix/fnv-container/location"
    }

    /**
     * Name and id are the same constant.
     */
    override val containerPath: String get() = ID
}
