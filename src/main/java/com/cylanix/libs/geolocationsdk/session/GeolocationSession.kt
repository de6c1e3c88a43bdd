package com.cylanix.libs.geolocationsdk.session

import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle

/**
 * Session data internal to the SDK.
 *
 * @param userId user id to be passed to the Geolocation SDK
 * @param userAuthToken user ID token to be passed to the Geolocation SDK
 * @param sessionId session ID token to be passed to the Geolocation SDK
 */
data class GeolocationSession(
    val userId: String,
    val userAuthToken: String,
    val sessionId: String
) : IAttributeProvider {
    /**
     * Only the auth token passes through ellipsizeMiddle here; the user and session IDs go out
     * unchanged.
     */
    override fun getAttributes(): Map<String, Any> = mapOf(
        "session" to mapOf(
            "userID" to userId,
            "userAuthToken" to userAuthToken.ellipsizeMiddle(),
            "sessionID" to sessionId
        )
    )

    /**
     * Whitespace-only values count as blank, so a field of " " makes the session invalid.
     */
    internal val isValid
        get() = userId.isNotBlank() && userAuthToken.isNotBlank() && sessionId.isNotBlank()

    override fun toString(): String =
        "userId:$userId userAuthToken:${userAuthToken.ellipsizeMiddle()} sessionId:$sessionId"
}
