/*
 * Wraps the policy so an unexpected exception is logged and ends as Verified, while coroutine
 * cancellation still propagates.
 */
package com.cylanix.libs.appstoreaccountabilityact.data

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import verification.AgeVerificationResult

class AgeVerificationRepository(private val ageSignalsPolicy: AgeSignalsPolicy) {

    companion object {
    }

    suspend fun requestAgeVerification(): AgeVerificationResult {
        return try {
            ageSignalsPolicy.verifyAge()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("AgeVerificationRepo", "Age verification failed, allowing user to continue", e)
            AgeVerificationResult.Verified
        }
    }
}
