/*
 * Immutable PermissionResult variant that records whether notification permission was granted.
 * Equality compares only the flag, and hashCode returns Boolean.hashCode of it, so equal instances
 * land in the same hash bucket.
 */
package com.cylanix.container.webview;

public final class NotificationPermissionResult implements PermissionResult {

    public final boolean isPermissionGranted;

    public NotificationPermissionResult(boolean isPermissionGranted) {
        this.isPermissionGranted = isPermissionGranted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A LocationPermissionResult that holds the same flag still compares unequal here.
        if (!(obj instanceof NotificationPermissionResult)) {
            return false;
        }
        return this.isPermissionGranted == ((NotificationPermissionResult) obj).isPermissionGranted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isPermissionGranted);
    }

    @Override
    public final String toString() {
        return "OnNotificationPermissionResult(isPermissionGranted=" + this.isPermissionGranted + ")";
    }
}
