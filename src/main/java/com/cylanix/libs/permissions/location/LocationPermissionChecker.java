/*
 * Declares an empty final class; it holds no state or behaviour.
 */
package com.cylanix.libs.permissions.location;

public final class LocationPermissionChecker {
}
