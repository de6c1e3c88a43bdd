package com.cylanix.libs.geolocationsdk.events

/** Posted once the SDK has its first valid config: scheduled refreshes may start. */
object SdkStart

/** Posted when the SDK stops: scheduled refreshes are cancelled. */
object SdkStop

/** Sticky while the app is in the foreground. */
object AppInForeground

/** The server refused the request's credentials (neither token named). */
object AuthFailed

/** The server refused the client token. */
object ClientAuthFailed

/** The server refused the user's token. */
object UserAuthFailed

/** Sticky while a check of the external IP address waits for the running geolocation to end. */
object StickyPendingExternalIPAddressCheck
