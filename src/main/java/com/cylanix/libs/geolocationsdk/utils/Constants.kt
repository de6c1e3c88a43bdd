package com.cylanix.libs.geolocationsdk.utils

/** Texts that the SDK's failures fall back on. */
object Constants {
    const val genericErrorMessage = "Your location could not be checked. Please try again."
}
