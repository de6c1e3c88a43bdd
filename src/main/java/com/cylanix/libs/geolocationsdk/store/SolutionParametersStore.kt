/*
 * Keeps solution documents in memory, keyed by region and product, and tracks one of them as the
 * primary document. Storing or looking up a pair also makes that document primary, so the primary
 * follows the last pair accessed. Forgetting a pair clears the primary only when it equals the
 * removed document.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.docs.SolutionDoc

internal class SolutionParametersStore : ISolutionParametersStore {

    override val legacyLicenseStore: ILegacyLicenseStore = LegacyLicenseStore()

    override var primarySolutionDocument: SolutionDoc? = null
        /**
         * This JVM name keeps the property setter from clashing with the explicit
         * setPrimarySolutionDocument method, which has the same signature.
         */
        @JvmName("putPrimarySolutionDocument") set

    override fun setPrimarySolutionDocument(solutionDoc: SolutionDoc?) {
        primarySolutionDocument = solutionDoc
    }
    /**
     * Keys are (region, product) pairs. Storing again under the same pair replaces the earlier
     * document.
     */
    private var solutionDocs = mutableMapOf<Pair<String, String>, SolutionDoc>()

    /**
     * Sets whether the expiry check is bypassed for the solution parameters
     * stored for the specified region and product.
     *
     * @param region regional name
     * @param product product area
     * @param bypass bypass expiry validation
     */
    override fun bypassExpiryCheckForSolutionParameters(
        region: String,
        product: String,
        bypass: Boolean
    ) {
        // Has no effect when nothing is stored for the pair.
        solutionDocs[Pair(region, product)]?.bypassExpiryCheck = bypass
    }

    override fun forgetAllSolutionParameters() {
        this.primarySolutionDocument = null
        this.solutionDocs.clear()
    }

    override fun forgetSolutionParameters(region: String, product: String) {
        val removedDoc =
            this.solutionDocs.remove(Pair(region, product))
        // The comparison uses equals. A missing pair gives null, which matches only a null primary
        // and so changes nothing.
        if (removedDoc == this.primarySolutionDocument) {
            this.primarySolutionDocument = null
        }
    }

    override fun getAttributes(): Map<String, Any?> {
        return mapOf("primarySolutionDocument" to this.primarySolutionDocument?.getAttributes())
    }

    override fun getSolutionParametersAndSetPrimary(
        region: String,
        product: String,
    ): SolutionDoc? {

        val solutionDoc = solutionDocs[Pair(region, product)]

        // A lookup miss still overwrites the primary, setting it to null.
        primarySolutionDocument = solutionDoc

        return solutionDoc
    }

    override fun storeSolutionParametersAndSetPrimary(
        solutionDoc: SolutionDoc,
        region: String,
        product: String
    ) {
        val key = Pair(region, product)
        this.primarySolutionDocument = solutionDoc
        this.solutionDocs[key] = solutionDoc
    }
}
