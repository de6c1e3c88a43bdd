/*
 * Models a custom environment given by an api address and a web address, with value equality over
 * both fields.
 */
package app.config2

import app.support.util.AppsflyerDeepLinkResult

class CustomEnvironment(val api: String, val web: String) : AppsflyerDeepLinkResult() {
    override fun toString(): String = "Custom(api=$api, web=$web)"

    /**
     * Combines both hashes with the usual 31 multiplier, so equal pairs always hash alike.
     */
    override fun hashCode(): Int {
        var result = api.hashCode()
        result = 31 * result + web.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomEnvironment) return false
        if (api != other.api) return false
        if (web != other.web) return false
        return true
    }
}
