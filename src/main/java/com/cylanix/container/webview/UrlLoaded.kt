/*
 * Reports a URL as a PermissionResult value, with equality, hash code and the OnUrlLoaded string
 * form all based on that one URL.
 */
package com.cylanix.container.webview

internal class UrlLoaded : PermissionResult {
    /**
     * Never null, unlike the URL in UrlNotLoaded.
     */
    public open val url: String

    public override fun toString(): String {
        return "OnUrlLoaded(url=" + this.url + ")"
    }

    public override fun hashCode(): Int {
        return this.url.hashCode()
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UrlLoaded) {
            return false
        }
        return this.url == other.url
    }

    public constructor(url: String) {
        this.url = url
    }

}
