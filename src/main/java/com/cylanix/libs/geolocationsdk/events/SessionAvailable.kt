/*
 * Immutable event holding a session id and user id; hasChanged defaults to false.
 */
package com.cylanix.libs.geolocationsdk.events

data class SessionAvailable(val sessionId: String, val userId: String, val hasChanged: Boolean = false)
