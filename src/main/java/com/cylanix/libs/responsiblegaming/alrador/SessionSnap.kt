/*
 * An immutable pairing of a required user id with an optional session id.
 */
package com.cylanix.libs.responsiblegaming.alrador

data class SessionSnap(
    val userId: String,
    val sessionId: String?)
