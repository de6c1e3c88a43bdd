/*
 * Describes a failed URL load as a PermissionResult that holds an error code and an optional URL,
 * compared field by field.
 */
package com.cylanix.container.webview

internal class UrlNotLoaded : PermissionResult {
    public open val errorCode: Int
    /**
     * May be null; toString then prints url=null, and two null URLs compare equal.
     */
    public open val url: String?

    public override fun toString(): String {
        return "OnUrlNotLoaded(errorCode=" + this.errorCode + ", url=" + this.url + ")"
    }

    public override fun hashCode(): Int {
        // Computed as 31 times the code's hash plus the URL's hash, with 0 for a null URL; for
        // example, code 7 with a null URL hashes to 217.
        return 31 * Integer.hashCode(this.errorCode) + (this.url?.hashCode() ?: 0)
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UrlNotLoaded) {
            return false
        }
        if (this.errorCode != other.errorCode) {
            return false
        }
        return this.url == other.url
    }

    public constructor(errorCode: Int, url: String?) {
        this.errorCode = errorCode
        this.url = url
    }

}
