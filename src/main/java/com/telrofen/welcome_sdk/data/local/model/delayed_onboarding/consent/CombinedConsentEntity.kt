/*
 * Stores a combined consent locally: language consent id, per-consent flags, completion and sync
 * state.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent

data class CombinedConsentEntity(
    val id: Long = 0,
    val languageConsentId: String = "",
    val consents: Map<String, Boolean> = emptyMap(),
    val isCompleted: Boolean = false,
    val isSynced: Boolean = false
)
