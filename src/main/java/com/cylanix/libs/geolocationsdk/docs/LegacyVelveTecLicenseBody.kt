/*
 * Body holding a single nullable license string.
 */
package com.cylanix.libs.geolocationsdk.docs

data class LegacyVelveTecLicenseBody(
    val license: String?
)
