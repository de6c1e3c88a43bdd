/*
 * Holds the last accepted terms version, possibly null, and the latest version.
 */
package app.auth

internal data class TermsAndConditions2(
    val lastAcceptedVersion: String?,
    val latestVersion: String
) {
    /**
     * Prints the name without the trailing 2.
     */
    override fun toString(): String {
        return "TermsAndConditions(lastAcceptedVersion=$lastAcceptedVersion, latestVersion=$latestVersion)"
    }
}
