/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package com.cylanix.libs.permissions.location;

public interface LocationPermissionListener {
}
