package com.cylanix.libs.geolocationsdk.session

/**
 * Store holding the user session information for the Geolocation SDK.
 */
interface IGeolocationSessionStore {
    /**
     * Sets the user session information for the application. This can be modified at any time.
     */
    fun setSession(session: GeolocationSession)

    /**
     * Get the user Geolocation session.
     */
    fun getSession(): GeolocationSession

    /**
     * Checks if there is a current user session set.
     *
     * @return true if a session is set in memory; false otherwise.
     */
    fun hasSession(): Boolean

    /**
     * Clears an active session.
     */
    fun clearSession()

    /**
     * Checks if the current user session has valid information.
     *
     * @return if the current user session exists and contains valid information.
     */
    fun hasValidSession(): Boolean
}
