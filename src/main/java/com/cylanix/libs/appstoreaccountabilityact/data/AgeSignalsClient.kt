/*
 * Turns the Play age signals task into a suspending call that returns an AgeSignalsOutcome instead
 * of throwing. Each requestAgeRange call starts one check. A success result is mapped through
 * toSuccess into an AgeSignalsSuccess. Any failure goes to a CoroutineResultListener, which
 * resumes the same continuation with an AgeSignalsFailure.
 */
package com.cylanix.libs.appstoreaccountabilityact.data

import android.content.Context
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class AgeSignalsClient(context: Context) : AgeSignalsSource {

    private val manager = AgeSignalsManagerFactory.create(context)

    override suspend fun requestAgeRange(): AgeSignalsOutcome = suspendCancellableCoroutine { continuation ->
        val request = AgeSignalsRequest.builder().build()

        // The cast lets the shared listener resume this continuation; on this path it only resumes
        // with AgeSignalsFailure, which is an AgeSignalsOutcome.
        @Suppress("UNCHECKED_CAST")
        val listener = CoroutineResultListener(continuation as CancellableContinuation<Any?>)

        val task = manager.checkAgeSignals(request)

        task
            .addOnSuccessListener { result -> continuation.resume(toSuccess(result)) }
            .addOnFailureListener(listener)

        // The Play task itself is not cancelled
        continuation.invokeOnCancellation { }
    }

    // Maps the Play age signals result to the app's own model
    private fun toSuccess(result: AgeSignalsResult): AgeSignalsSuccess =
        AgeSignalsSuccess(
            userStatus = UserStatus.fromCode(result.userStatus()),
            ageLower = result.ageLower(),
            ageUpper = result.ageUpper(),
            installId = result.installId(),
        )
}
