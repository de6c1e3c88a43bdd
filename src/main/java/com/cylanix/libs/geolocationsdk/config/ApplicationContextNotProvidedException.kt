package com.cylanix.libs.geolocationsdk.config

/** The SDK was initialised with a context that gives no Application. */
class ApplicationContextNotProvidedException : Exception("The context given to the geolocation SDK provides no Application")
