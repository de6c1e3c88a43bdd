package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.docs.SolutionDoc
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider

/**
 * @exclude
 * Manages the storage and retrieval of Solution Parameters.
 */
interface ISolutionParametersStore : IAttributeProvider {
    /**
     * Retrieves the Solution Parameters associated with a given [region] and [product].
     * Will return any matching data and sets this data as the primary [SolutionDoc].
     *
     * @return A [SolutionDoc] if one has been stored for the specified [region] and [product].
     */
    fun getSolutionParametersAndSetPrimary(region: String, product: String): SolutionDoc?

    /**
     * Stores the given [solutionDoc] and sets it as the primary solution.
     */
    fun storeSolutionParametersAndSetPrimary(
        solutionDoc: SolutionDoc,
        region: String,
        product: String
    )

    /**
     * Accepts null, so the primary document can be unset. primarySolutionDocument then reads null.
     */
    fun setPrimarySolutionDocument(solutionDoc: SolutionDoc?)

    /**
     * Retrieves the currently stored [SolutionDoc], if set.
     */
    val primarySolutionDocument: SolutionDoc?

    /**
     * Forgets the Solution Parameters for a given [region] and [product].
     * This does not forget if there is an active solution for an unrelated region or product.
     */
    fun forgetSolutionParameters(region: String, product: String)

    /**
     * Unlike forgetSolutionParameters, this clears solutions for all regions and products.
     */
    fun forgetAllSolutionParameters()
    /**
     * Exposes the license store used alongside solution parameters by the older license flow.
     */
    @get:java.lang.Deprecated
    val legacyLicenseStore: ILegacyLicenseStore

    /**
     * Scoped to one region and product pair, matching forgetSolutionParameters.
     */
    fun bypassExpiryCheckForSolutionParameters(region: String, product: String, bypass: Boolean)
}
