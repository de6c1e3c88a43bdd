package com.cylanix.core.libs.account

/** The outcome of the accept-terms flow. */
interface IAccountTerms {
    val wasAccepted: Boolean
}

/** The signed-in user that a user lookup or the verification flow gives. */
interface IAccountUser

/** The outcome of the MFA setup flow. */
interface IAccountMFA
