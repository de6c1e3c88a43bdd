/*
 * Wraps a deep link URL as a PermissionResult value whose equality, hash code and string form
 * depend only on that URL, so two instances holding the same URL text compare equal.
 */
package com.cylanix.container.webview

internal class DeepLinkLaunched : PermissionResult {
    public open val deeplinkUrl: String

    public override fun toString(): String {
        return "OnDeepLinkLaunched(deeplinkUrl=" + this.deeplinkUrl + ")"
    }

    public override fun hashCode(): Int {
        return this.deeplinkUrl.hashCode()
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeepLinkLaunched) {
            return false
        }
        return this.deeplinkUrl == other.deeplinkUrl
    }

    public constructor(deeplinkUrl: String) {
        this.deeplinkUrl = deeplinkUrl
    }

}
