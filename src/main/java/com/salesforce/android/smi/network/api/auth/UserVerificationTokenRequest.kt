package com.salesforce.android.smi.network.api.auth

/** A token that proves who the user is, sent when the client authorizes as a verified user. */
interface UserVerificationTokenRequest {
    val userVerificationType: UserVerificationToken.UserVerificationType
    val customerIdentityToken: String
}
