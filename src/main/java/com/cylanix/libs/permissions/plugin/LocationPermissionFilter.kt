/*
 * Passes only location permission events on to the wrapped collector and drops events of every
 * other type.
 */
package com.cylanix.libs.permissions.plugin

import com.cylanix.libs.permissions.shared.PermissionType
import permissions.PermissionEvent
import kotlinx.coroutines.flow.FlowCollector

class LocationPermissionFilter(
    private val downstream: FlowCollector<PermissionEvent>
) : FlowCollector<PermissionEvent> {
    override suspend fun emit(value: PermissionEvent) {
        if (value.type == PermissionType.LOCATION) {
            downstream.emit(value)
        }
    }
}
