package com.cylanix.libs.appstoreaccountabilityact

import com.cylanix.libs.appstoreaccountabilityact.data.AgeSignalsFailure
import com.cylanix.libs.appstoreaccountabilityact.data.AgeSignalsOutcome
import com.cylanix.libs.appstoreaccountabilityact.data.AgeSignalsPolicy
import com.cylanix.libs.appstoreaccountabilityact.data.AgeSignalsSource
import com.cylanix.libs.appstoreaccountabilityact.data.AgeSignalsSuccess
import com.cylanix.libs.appstoreaccountabilityact.data.UserStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import verification.AgeVerificationResult

/** The rules of the age check: who is blocked, who goes on, and what a failing store does. */
class AgeSignalsPolicyTest {
    private class Answers(vararg answers: AgeSignalsOutcome) : AgeSignalsSource {
        val left = ArrayDeque(answers.toList())
        var asked = 0

        override suspend fun requestAgeRange(): AgeSignalsOutcome = left.removeFirst().also { asked++ }
    }

    private fun verify(source: Answers) = runBlocking { AgeSignalsPolicy(source).verifyAge() }

    @Test
    fun supervisedUsersAreBlockedUnlessAdultOrApproved() {
        assertEquals(AgeVerificationResult.Blocked, verify(Answers(AgeSignalsSuccess(UserStatus.SUPERVISED_APPROVAL_PENDING, 18, null, null))))
        assertEquals(AgeVerificationResult.Verified, verify(Answers(AgeSignalsSuccess(UserStatus.SUPERVISED, 18, 20, null))))
        assertEquals(AgeVerificationResult.Verified, verify(Answers(AgeSignalsSuccess(UserStatus.UNSUPERVISED, null, null, null))))
    }

    @Test
    fun retryableFailureIsAskedAgainThenAnswerCounts() {
        val source = Answers(AgeSignalsFailure(-3, "network", true), AgeSignalsSuccess(UserStatus.SUPERVISED, 13, 15, null))
        assertEquals(AgeVerificationResult.Blocked, verify(source))
        assertEquals(2, source.asked)
    }
}
