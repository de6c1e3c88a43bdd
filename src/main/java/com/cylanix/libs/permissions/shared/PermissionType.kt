package com.cylanix.libs.permissions.shared

/**
 * The runtime permissions that the page can ask for through the permission plugins.
 */
enum class PermissionType {
    LOCATION,
    NOTIFICATION,
}
