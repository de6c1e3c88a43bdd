/*
 * Holds a notification message and its string response map, and @Keep keeps these names through
 * code shrinking so that name-based serialization still matches.
 */
package com.cylanix.unifiedmodules.notifications.model

import androidx.annotation.Keep

@Keep
data class UmMessageResponsePayload(
    val message: Message,
    val response: Map<String, String>
) {
    @Keep
    data class Message(
        val type: String,
        val id: String,
        val campaignId: String,
        val title: String,
        val text: String,
        val data: Map<String, String>
    )
}
