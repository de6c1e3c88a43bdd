/*
 * Keeps one license name in memory. Reading it before setLicenseName throws, so hasLicenseName
 * lets callers check first.
 */
package com.cylanix.libs.geolocationsdk.store

/**
 * Holds the license name in transient (in-memory) storage.
 */
class LicenseNameStore: ILicenseNameStore {
    private var storedLicenseName: String? = null

    /**
     * Throws UninitializedPropertyAccessException while nothing has been set, behaving like an
     * unset lateinit.
     */
    override fun getLicenseName(): String  {
        return storedLicenseName
            ?: throw UninitializedPropertyAccessException("lateinit property licenseName has not been initialized")
    }
    override fun setLicenseName(licenseName: String) {
        storedLicenseName = licenseName
    }

    override fun hasLicenseName(): Boolean {
        return storedLicenseName != null
    }
}
