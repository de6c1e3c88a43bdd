package com.salesforce.android.smi.network.api.auth

/**
 * A [UserVerificationTokenRequest] holding the verification type and the customer identity token.
 */
data class UserVerificationToken(

    override val userVerificationType: UserVerificationType,

    override val customerIdentityToken: String

) : UserVerificationTokenRequest {

    /**
     * JWT is the only value, so every token carries this verification type.
     */
    enum class UserVerificationType {

        /**
         * JSON Web Token.
         */
        JWT
    }
}
