/*
 * Holds the starting URL as a UrlState value, which setContainerUrl stores in the view model
 * state; equality and hashing use only the URL text, so setting the same URL twice gives equal
 * states.
 */
package com.cylanix.container.webview

public class InitialUrl : UrlState {
    public val initialUrl: String

    public override fun toString(): String {
        return "Url(initialUrl=" + this.initialUrl + ")"
    }

    public override fun hashCode(): Int {
        return this.initialUrl.hashCode()
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InitialUrl) {
            return false
        }
        return this.initialUrl == other.initialUrl
    }

    public constructor(initialUrl: String) {
        this.initialUrl = initialUrl
    }

}
