/*
 * Holds the top-level solution parameters: region, product, primary solution name and the solution
 * map. The map is filled by SolutionParametersDocParser after Gson builds the rest.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.retrofit.IGsonPropertyValidator
import com.google.gson.annotations.SerializedName

data class SolutionParametersDoc(
    @SerializedName("region") var region: String,
    val product: String,
    @SerializedName("primary_solution") val primarySolution: String,
    var solutions: Map<String, SolutionDoc>
) : IGsonPropertyValidator {
    override fun isValidAfterGsonDeserialization(): Boolean {
        return try {
            // The solutions map is not checked here; the parser rejects an empty map instead.
            region.isNotEmpty() && product.isNotEmpty() && primarySolution.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }
}
