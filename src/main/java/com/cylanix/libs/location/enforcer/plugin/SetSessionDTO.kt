/*
 * An immutable record that groups a user id, an auth token and a session id.
 */
package com.cylanix.libs.location.enforcer.plugin

import androidx.annotation.Keep

@Keep
data class SetSessionDTO(
    val userId: String,
    val userAuthToken: String,
    val sessionId: String
)
