/*
 * Wraps a collector and forwards only notification permission events to it, so a collector waiting
 * for notification results never sees other types.
 */
package com.cylanix.libs.permissions.plugin

import com.cylanix.libs.permissions.shared.PermissionType
import permissions.PermissionEvent
import kotlinx.coroutines.flow.FlowCollector

class NotificationPermissionFilter(
    private val downstream: FlowCollector<PermissionEvent>
) : FlowCollector<PermissionEvent> {
    override suspend fun emit(value: PermissionEvent) {
        if (value.type == PermissionType.NOTIFICATION) {
            downstream.emit(value)
        }
    }
}
