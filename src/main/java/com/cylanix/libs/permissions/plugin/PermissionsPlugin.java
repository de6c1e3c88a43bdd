/*
 * Declares an empty final class with no fields or methods.
 */
package com.cylanix.libs.permissions.plugin;

public final class PermissionsPlugin {
}
