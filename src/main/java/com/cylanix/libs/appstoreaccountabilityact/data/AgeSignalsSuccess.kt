/*
 * Carries the mapped status, optional age bounds and install id from a successful age check.
 */
package com.cylanix.libs.appstoreaccountabilityact.data

data class AgeSignalsSuccess(
    val userStatus: UserStatus,
    val ageLower: Int?,
    val ageUpper: Int?,
    val installId: String?,
) : AgeSignalsOutcome() {

    override fun toString(): String =
        "Success(userStatus=$userStatus, ageLower=$ageLower, ageUpper=$ageUpper, installId=$installId)"
}
