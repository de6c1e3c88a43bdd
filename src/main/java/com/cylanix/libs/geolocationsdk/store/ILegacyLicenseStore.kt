package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.VelveTecLicenseDoc
import java.util.Date

/**
 * @exclude
 * Handles storage and retrieval of a product's license data.
 */
interface ILegacyLicenseStore {
    /**
     * Stores the license configuration for this region to be used with the solution in the future.
     */
    @java.lang.Deprecated fun storeLicenseData(licenseDoc: VelveTecLicenseDoc)

    /**
     * Nullable, so callers must handle a region and product area with no known expiry.
     */
    @java.lang.Deprecated fun getLicenseExpiry(region: String, productArea: ProductArea): Date?

    @java.lang.Deprecated fun getLicense(region: String, productArea: ProductArea): String?

    @java.lang.Deprecated fun getLicenceIdentifier(region: String, productArea: ProductArea): String?

    @java.lang.Deprecated fun getLicenceSolution(region: String, productArea: ProductArea): String?

    @java.lang.Deprecated fun isLicenseExpired(region: String, productArea: ProductArea): Boolean

    /**
     * Forgets the license data for a given [region] and [ProductArea].
     *
     * This does not forget if there is an active license for an unrelated region or product.
     */
    @java.lang.Deprecated fun forgetLicenseData(region: String, productArea: ProductArea)

    /**
     * Unlike forgetLicenseData, this covers every region and product area, not a single pair.
     */
    @java.lang.Deprecated fun forgetAllLicenseData()

    /**
     * Applies only to the given region and product area. Other stored licenses keep their own
     * setting.
     */
    @java.lang.Deprecated
    fun bypassExpiryCheckForLicense(region: String, productArea: ProductArea, bypass: Boolean)
}
