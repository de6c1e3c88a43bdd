/*
 * Carries a conversation id as a PermissionResult value; equality, hash code and the string form
 * all come from that single string.
 */
package com.cylanix.container.webview

internal class OpenGarlaTia : PermissionResult {
    /**
     * Compared by plain string equality, so ids that differ only in letter case count as different
     * results.
     */
    public open val conversationId: String

    public override fun toString(): String {
        return "OpenGarlaTia(conversationId=" + this.conversationId + ")"
    }

    public override fun hashCode(): Int {
        return this.conversationId.hashCode()
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OpenGarlaTia) {
            return false
        }
        return this.conversationId == other.conversationId
    }

    public constructor(conversationId: String) {
        this.conversationId = conversationId
    }

}
