/*
 * Holds a failed age check's error code, readable message and whether another attempt may succeed.
 */
package com.cylanix.libs.appstoreaccountabilityact.data

data class AgeSignalsFailure(
    val errorCode: Int,
    val message: String,
    val isRetryable: Boolean,
) : AgeSignalsOutcome() {

    override fun toString(): String =
        "Failure(errorCode=$errorCode, message=$message, isRetryable=$isRetryable)"
}
