package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.config.ProductArea
import com.cylanix.libs.geolocationsdk.docs.VelveTecLicenseDoc
import java.util.Date

/**
 * The licences of the older licence flow, kept in memory by region and product; a newer licence for the same pair
 * replaces the older one. A pair with no licence counts as expired.
 */
internal class LegacyLicenseStore : ILegacyLicenseStore {
    private val licenses = mutableMapOf<Pair<String, String>, VelveTecLicenseDoc>()

    private fun doc(region: String, productArea: ProductArea) = licenses[Pair(region, productArea.code)]

    override fun storeLicenseData(licenseDoc: VelveTecLicenseDoc) {
        licenses[Pair(licenseDoc.region, licenseDoc.product)] = licenseDoc
    }

    override fun getLicenseExpiry(region: String, productArea: ProductArea): Date? = doc(region, productArea)?.expires

    override fun getLicense(region: String, productArea: ProductArea): String? = doc(region, productArea)?.license

    override fun getLicenceIdentifier(region: String, productArea: ProductArea): String? =
        doc(region, productArea)?.identifier

    override fun getLicenceSolution(region: String, productArea: ProductArea): String? =
        doc(region, productArea)?.solution

    override fun isLicenseExpired(region: String, productArea: ProductArea): Boolean =
        doc(region, productArea)?.let { !it.bypassExpiryCheck && it.isLicenseExpired } ?: true

    override fun forgetLicenseData(region: String, productArea: ProductArea) {
        licenses.remove(Pair(region, productArea.code))
    }

    override fun forgetAllLicenseData() = licenses.clear()

    override fun bypassExpiryCheckForLicense(region: String, productArea: ProductArea, bypass: Boolean) {
        doc(region, productArea)?.bypassExpiryCheck = bypass
    }
}
