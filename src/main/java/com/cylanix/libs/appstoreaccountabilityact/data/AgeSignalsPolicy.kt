/*
 * Turns age signal outcomes into an allow-or-block decision, asking the source again only after
 * retryable failures.
 */
package com.cylanix.libs.appstoreaccountabilityact.data

import verification.AgeVerificationResult

class AgeSignalsPolicy(private val manager: AgeSignalsSource) {

    companion object {
    }

    suspend fun verifyAge(): AgeVerificationResult {
        val MAX_ATTEMPTS = 2
        var attempts = 0

        // Attempts go 1, 2, 3. A retryable failure on the first or second attempt continues the
        // loop. On the third attempt, attempts is 3, which fails the retry check, so at most three
        // requests are made.
        while (attempts <= MAX_ATTEMPTS) {
            attempts++
            val result = manager.requestAgeRange()

            when (result) {
                is AgeSignalsSuccess -> {
                    return when (result.userStatus) {
                        UserStatus.VERIFIED -> AgeVerificationResult.Verified

                        UserStatus.SUPERVISED -> {
                            // A missing lower bound counts as 0, so a supervised user with no age
                            // range is blocked. ageLower 18 gives Verified, and 17 gives Blocked.
                            val ageLower = result.ageLower ?: 0

                            if (ageLower >= 18) {
                                AgeVerificationResult.Verified
                            } else {
                                AgeVerificationResult.Blocked
                            }
                        }

                        UserStatus.SUPERVISED_APPROVAL_PENDING,
                        UserStatus.SUPERVISED_APPROVAL_DENIED,
                        -> AgeVerificationResult.Blocked

                        UserStatus.USER_STATUS_UNKNOWN,
                        UserStatus.UNSUPERVISED,
                        -> AgeVerificationResult.Verified
                    }
                }

                is AgeSignalsFailure -> {
                    if (result.isRetryable && attempts <= MAX_ATTEMPTS) {
                        continue
                    } else {
                        // Non-retryable failures, and a retryable failure on the third attempt,
                        // both let the user through as Verified.
                        return AgeVerificationResult.Verified
                    }
                }
            }
        }

        return AgeVerificationResult.Verified
    }
}
