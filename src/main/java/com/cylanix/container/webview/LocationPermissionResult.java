/*
 * Immutable PermissionResult variant that records whether location permission was granted. Two
 * instances are equal exactly when their flags match, and hashCode is Boolean.hashCode of that
 * flag, so equal instances always hash alike.
 */
package com.cylanix.container.webview;

public final class LocationPermissionResult implements PermissionResult {

    public final boolean isPermissionGranted;

    public LocationPermissionResult(boolean isPermissionGranted) {
        this.isPermissionGranted = isPermissionGranted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other PermissionResult is unequal, even a notification result that holds the same
        // flag.
        if (!(obj instanceof LocationPermissionResult)) {
            return false;
        }
        return this.isPermissionGranted == ((LocationPermissionResult) obj).isPermissionGranted;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isPermissionGranted);
    }

    @Override
    public final String toString() {
        return "OnLocationPermissionResult(isPermissionGranted=" + this.isPermissionGranted + ")";
    }
}
