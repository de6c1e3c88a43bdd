/*
 * Groups region, product, solution and identifier strings, each allowed to be null.
 */
package com.cylanix.libs.geolocationsdk.docs

data class UpdateSolutionParametersBody(
    val region: String?,
    val product: String?,
    val solution: String?,
    val identifier: String?
)
