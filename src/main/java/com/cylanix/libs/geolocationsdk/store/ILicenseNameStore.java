package com.cylanix.libs.geolocationsdk.store;

/**
 * Holds the name of the license a location was checked against. Declared with a getter, so Kotlin
 * callers may read it as licenseName or call getLicenseName().
 */
public interface ILicenseNameStore {

    /** Throws while no name is set; see hasLicenseName. */
    String getLicenseName();

    void setLicenseName(String licenseName);

    boolean hasLicenseName();
}
