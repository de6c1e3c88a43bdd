/*
 * Flattened license record holding region and product, which can report whether the license is
 * blank and whether its expiry has passed.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Flat interpretation of VelveTecLicenseDoc
 */
data class VelveTecLicenseDoc(
    val license: String,

    @SerializedName("expiry_date")
    val expires: Date?,

    @SerializedName("state")
    var region: String,

    val product: String,

    val solution: String?,
    val identifier: String?,
) {

    var bypassExpiryCheck = false

    val isLicenseBlank : Boolean
        get() = license.isBlank()

    val isLicenseExpired: Boolean
        get() = if(expires == null) {
            // A missing expiry date counts as expired.
            true
        } else expires.before(Date())

}
