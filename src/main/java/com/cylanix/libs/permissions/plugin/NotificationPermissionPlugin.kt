/*
 * Registers a container plugin whose single "requestPermission" handler asks the connector for
 * notification permission. The handler collects results in the given scope and serializes them
 * with Gson.
 */
package com.cylanix.libs.permissions.plugin

import app.bridge.ContainerPlugin
import com.google.gson.Gson
import permissions.PermissionConnector
import kotlinx.coroutines.CoroutineScope

class NotificationPermissionPlugin internal constructor(
    val permissionConnector: PermissionConnector,
    val coroutineScope: CoroutineScope,
    val gson: Gson
) : ContainerPlugin {
    override val containerPath: String = "cylanix/fnv-container/permission-notification"

    override val id: String = containerPath

    /**
     * The handler receives this plugin and takes its notification branch because of the plugin's
     * type.
     */
    override val handlers: Map<String, RequestPermissionHandler> =
        mapOf("requestPermission" to RequestPermissionHandler(this))

    companion object {}

    override val events: List<String>? = null
}
