/*
 * A mutable holder for an optional session id and user id, both starting null.
 */
package com.cylanix.libs.responsiblegaming.alrador

data class SessionCtx(
    var sessionId: String? = null,
    var userId: String? = null
)
