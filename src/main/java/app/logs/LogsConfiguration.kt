/*
 * Holds an event mapper and compares by it; hashCode is always 0, which still gives equal
 * instances equal hashes.
 */
package app.logs

import app.transform.IdentityTransform

class LogsConfiguration(
    val eventMapper: IdentityTransform
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return (other is LogsConfiguration) && (eventMapper == other.eventMapper)
    }

    override fun hashCode(): Int = 0

    override fun toString(): String {
        return "LogsConfiguration(customEndpointUrl=null, eventMapper=$eventMapper)"
    }
}
