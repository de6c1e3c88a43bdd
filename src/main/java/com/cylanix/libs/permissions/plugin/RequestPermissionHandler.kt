/*
 * Answers a "requestPermission" call by branching on the concrete type of the plugin it was built
 * with. The privacy branch replies "granted" at once. The location and notification branches
 * launch a coroutine that watches the connector's events through the matching filter, then ask the
 * connector for that permission. The first matching event completes the promise with a JSON grant
 * result.
 */
package com.cylanix.libs.permissions.plugin

import app.bridge.ContainerPlugin
import com.cylanix.libs.permissions.shared.IsPermissionGrantedDTO
import com.cylanix.libs.permissions.shared.PermissionType
import permissions.PermissionEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class RequestPermissionHandler(private val plugin: ContainerPlugin) :
    (String?, CompletableDeferred<String>?) -> Unit {

    override fun invoke(identifier: String?, promise: CompletableDeferred<String>?) {
        // A plugin of any other type matches no branch, so nothing is sent and the promise is not
        // completed.
        when (plugin) {
            is PrivacyPermissionPlugin -> {
                val response = plugin.gson.toJson(IsPermissionGrantedDTO(true))
                // With a null promise, the JSON is built but delivered nowhere.
                promise?.complete(response)
            }

            is LocationPermissionPlugin -> {
                plugin.coroutineScope.launch {
                    plugin.permissionConnector.events.collect(
                        LocationPermissionFilter(FlowCollector<PermissionEvent> { event ->
                            promise?.complete(plugin.gson.toJson(IsPermissionGrantedDTO(event.isGranted)))
                            // Cancelling the launched coroutine ends the collection after the
                            // first matching event, so it does not keep running for the scope's
                            // whole lifetime.
                            this@launch.cancel()
                        })
                    )
                }

                plugin.permissionConnector.requestPermission(PermissionType.LOCATION)
            }

            is NotificationPermissionPlugin -> {
                plugin.coroutineScope.launch {
                    plugin.permissionConnector.events.collect(
                        NotificationPermissionFilter(FlowCollector<PermissionEvent> { event ->
                            promise?.complete(plugin.gson.toJson(IsPermissionGrantedDTO(event.isGranted)))
                            this@launch.cancel()
                        })
                    )
                }

                plugin.permissionConnector.requestPermission(PermissionType.NOTIFICATION)
            }
        }
    }
}
