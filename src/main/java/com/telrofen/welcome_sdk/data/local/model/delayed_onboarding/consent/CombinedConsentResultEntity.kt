/*
 * Stores the outcome of signing a combined consent: a result code and an optional error.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent

data class CombinedConsentResultEntity(
    val id: Long = 0,
    val resultCode: String,
    val error: String?
)
