package com.cylanix.libs.appstoreaccountabilityact.data

/** Where the user's age range comes from (the Play age signals service). */
interface AgeSignalsSource {
    suspend fun requestAgeRange(): AgeSignalsOutcome
}

/** One answer of the age signals service: [AgeSignalsSuccess] or [AgeSignalsFailure]. */
sealed class AgeSignalsOutcome

/** The user's verification status, from the codes of the Play age signals result. */
enum class UserStatus {
    VERIFIED,
    SUPERVISED,
    SUPERVISED_APPROVAL_PENDING,
    SUPERVISED_APPROVAL_DENIED,
    USER_STATUS_UNKNOWN,
    UNSUPERVISED,
    ;

    companion object {
        /** A result without a status is a user the law does not cover. */
        fun fromCode(code: Int?): UserStatus = when (code) {
            null -> UNSUPERVISED
            0 -> VERIFIED
            1 -> SUPERVISED
            2 -> SUPERVISED_APPROVAL_PENDING
            3 -> SUPERVISED_APPROVAL_DENIED
            else -> USER_STATUS_UNKNOWN
        }
    }
}
