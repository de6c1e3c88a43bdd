package app.geolocation2

/** Updates the user session of the geolocation config that LocationEnforcer hands the SDK. */
interface LocationConfigUpdater {
    fun setSession(userId: String, userAuthToken: String, sessionId: String)

    fun resetSession()
}
