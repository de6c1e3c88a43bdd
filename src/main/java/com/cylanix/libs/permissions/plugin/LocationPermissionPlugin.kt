/*
 * Registers a container plugin with a single handler, "requestPermission", which asks for location
 * permission. That handler reads the connector, the coroutine scope and the Gson instance held
 * here.
 */
package com.cylanix.libs.permissions.plugin

import app.bridge.ContainerPlugin
import com.google.gson.Gson
import permissions.PermissionConnector
import kotlinx.coroutines.CoroutineScope

class LocationPermissionPlugin internal constructor(
    val permissionConnector: PermissionConnector,
    val coroutineScope: CoroutineScope,
    val gson: Gson
) : ContainerPlugin {
    override val containerPath: String = "cylanix/fnv-container/permission-location"

    /**
     * The id is the same string as containerPath.
     */
    override val id: String = containerPath

    override val handlers: Map<String, RequestPermissionHandler> =
        mapOf("requestPermission" to RequestPermissionHandler(this))

    override val events: List<String>? = null
}
