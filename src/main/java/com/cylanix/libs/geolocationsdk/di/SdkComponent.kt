package com.cylanix.libs.geolocationsdk.di

import com.cylanix.libs.geolocationsdk.GeolocationSdk

/** The geolocation SDK's object graph: it fills the SDK's parts. */
interface SdkComponent {
    fun inject(geolocationSdk: GeolocationSdk)
}
