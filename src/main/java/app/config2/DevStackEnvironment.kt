/*
 * Models a devstack environment identified by a single name, with equality and hash based only on
 * that name.
 */
package app.config2

import app.support.util.AppsflyerDeepLinkResult

class DevStackEnvironment(val devstackName: String) : AppsflyerDeepLinkResult() {
    override fun toString(): String = "DevStack(devstackName=$devstackName)"

    override fun hashCode(): Int = devstackName.hashCode()

    /**
     * Two instances are equal exactly when their names match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DevStackEnvironment) return false
        if (devstackName != other.devstackName) return false
        return true
    }
}
