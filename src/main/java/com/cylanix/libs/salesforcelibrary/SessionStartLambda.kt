package com.cylanix.libs.salesforcelibrary

import android.content.Context

/**
 * Starts the GarlaTia session for the given conversation.
 */
internal class SessionStartLambda(
    private val context: Context,
    private val conversationId: String
) {
    suspend operator fun invoke() {
        // Exceptions from startSession are not caught here and reach the caller.
        GarlaTia.startSession(context, conversationId)
    }
}
