/*
 * Wraps one non-null SolutionDoc; data class equality compares only that value.
 */
package com.cylanix.libs.geolocationsdk.docs

data class UpdateSolutionParametersDoc(val solutionDoc: SolutionDoc)
