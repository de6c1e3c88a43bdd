package com.cylanix.libs.geolocationsdk.retrofit

/** The credentials that each request to the geolocation servers carries. */
interface IAuthProvider {
    /** The user's session token, or "" without a session. */
    fun authToken(): String

    /** The client token as Basic credentials ("token:" in Base64). */
    fun basicAuthToken(): String

    /** The client token of the current config, or "". */
    fun clientToken(): String
}
