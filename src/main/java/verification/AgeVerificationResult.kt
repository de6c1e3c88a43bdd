package verification

/** The outcome of the age check on start: only [Blocked] keeps the user out of the app. */
sealed interface AgeVerificationResult {
    data object Verified : AgeVerificationResult

    data object Blocked : AgeVerificationResult
}

/** The result that sends the user to the age block screen. */
typealias AgeBlocked = AgeVerificationResult.Blocked
