package com.salesforce.android.smi.network.api.auth

/** Hands the client a token that verifies the user, when the client asks for one. */
fun interface UserVerificationProvider {
    suspend fun userVerificationChallenge(reason: String): UserVerificationToken?
}
