package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.VelveTecLicenseDoc
import app.helpers.d_2
import java.util.Date

/**
 * @exclude
 * Handles storage and retrieval of a product's license data.
 */
interface ILegacyLicenseStore {
    /**
     * Stores the license configuration for this region to be used with the solution in the future.
     */
    @d_2 fun storeLicenseData(licenseDoc: VelveTecLicenseDoc)

    /**
     * Nullable, so callers must handle a region and product area with no known expiry.
     */
    @d_2 fun getLicenseExpiry(region: String, productArea: ProductArea): Date?

    @d_2 fun getLicense(region: String, productArea: ProductArea): String?

    @d_2 fun getLicenceIdentifier(region: String, productArea: ProductArea): String?

    @d_2 fun getLicenceSolution(region: String, productArea: ProductArea): String?

    @d_2 fun isLicenseExpired(region: String, productArea: ProductArea): Boolean

    /**
     * Forgets the license data for a given [region] and [ProductArea].
     *
     * This does not forget if there is an active license for an unrelated region or product.
     */
    @d_2 fun forgetLicenseData(region: String, productArea: ProductArea)

    /**
     * Unlike forgetLicenseData, this covers every region and product area, not a single pair.
     */
    @d_2 fun forgetAllLicenseData()

    /**
     * Applies only to the given region and product area. Other stored licenses keep their own
     * setting.
     */
    @d_2
    fun bypassExpiryCheckForLicense(region: String, productArea: ProductArea, bypass: Boolean)
}
