package com.cylanix.libs.geolocationsdk.config

import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

/**
 * Holds the app's geolocation config; reading it before one is set throws [ConfigNotSetException].
 */
interface IConfigStore : IAttributeProvider {
    var config: GeolocationConfig
}
