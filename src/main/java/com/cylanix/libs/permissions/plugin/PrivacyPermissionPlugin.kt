/*
 * Registers a privacy permission plugin whose "requestPermission" handler answers at once with a
 * granted result, so the plugin needs only Gson and no connector.
 */
package com.cylanix.libs.permissions.plugin

import app.bridge.ContainerPlugin
import com.google.gson.Gson

class PrivacyPermissionPlugin internal constructor(val gson: Gson) : ContainerPlugin {
    override val containerPath: String = "cylanix/fnv-container/permission-privacy"

    override val id: String = containerPath

    override val handlers: Map<String, RequestPermissionHandler> =
        mapOf("requestPermission" to RequestPermissionHandler(this))

    companion object {}

    override val events: List<String>? = null
}
