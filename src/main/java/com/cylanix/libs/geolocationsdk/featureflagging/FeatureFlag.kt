package com.cylanix.libs.geolocationsdk.featureflagging

/**
 * The SDK's feature flags, each with the value it has while no other value is known.
 */
enum class FeatureFlag(val defaultValue: Boolean) {
    GeolocationUmRadar(false),
    CalculateVelveTecRefreshDateFromDeviceTime(false),
    UseGeolocationServiceV2(false),
    UseHandlerThreadForVelveTec(false),
    VelveTecRequestsWithDifferentLicenseNameAreEquivalent(false),
}
