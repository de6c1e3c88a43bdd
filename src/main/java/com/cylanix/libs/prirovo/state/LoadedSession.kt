/*
 * A SessionState holding a nullable last-login string and a session duration; toString prints a
 * "Loaded(" prefix.
 */
package com.cylanix.libs.prirovo.state

/**
 * Loaded state with session info
 */
public data class LoadedSession(
    val lastLogin: String?,
    val sessionDuration: String
) : SessionState {
    override fun toString(): String = "Loaded(lastLogin=$lastLogin, sessionDuration=$sessionDuration)"
}
