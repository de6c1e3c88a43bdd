package app.location2

import app.bridge.ContainerPlugin
import app.dispatch.LambdaDispatcher
import com.google.gson.Gson
import location.CoordinateLocation

class LocationContainer internal constructor(
    private val coordinateLocation: CoordinateLocation,
    private val gson: Gson
) : ContainerPlugin {

    override fun getId(): String = ID

    /**
     * No events are published, and this returns null rather than an empty list.
     */
    override fun getEvents(): List<*>? = null

    override fun getHandlers(): Map<*, *> = locationHandlers

    /**
     * Only "getLocation" is exposed as a handler.
     */
    private val locationHandlers = mapOf("getLocation" to LambdaDispatcher(this, 28))

    companion object {
        const val ID = "cylanix/fnv-container/location"
    }

    /**
     * Name and id are the same constant.
     */
    override fun getName(): String = ID
}
