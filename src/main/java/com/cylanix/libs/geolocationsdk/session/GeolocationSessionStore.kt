package com.cylanix.libs.geolocationsdk.session

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher
import com.cylanix.libs.geolocationsdk.events.SessionAvailable
import com.cylanix.libs.geolocationsdk.store.SessionNotSetException

/**
 * Store holding the user session information for the Geolocation SDK.
 */
internal class GeolocationSessionStore(val bus: EventBusPublisher) :
    IGeolocationSessionStore {

    private var session: GeolocationSession? = null

    /**
     * Data-class equality compares all three fields: re-setting an identical session, or the first
     * set, reports no change, but an event is emitted on every call.
     */
    override fun setSession(session: GeolocationSession) {
        // determine if the session is changing from a previously set session
        val sessionChanged = this.session != null && this.session != session

        // update the session
        this.session = session

        // emit a session available event indicating that the session has changed if applicable
        bus.post(
            SessionAvailable(
                sessionId = session.sessionId,
                userId = session.userId,
                hasChanged = sessionChanged
            )
        )
    }

    override fun getSession(): GeolocationSession = session ?: throw SessionNotSetException()

    override fun hasSession(): Boolean = session != null

    override fun clearSession() {
        // Emits no event; the next setSession then reports no change.
        session = null
    }

    override fun hasValidSession(): Boolean = hasSession() && getSession().isValid
}
