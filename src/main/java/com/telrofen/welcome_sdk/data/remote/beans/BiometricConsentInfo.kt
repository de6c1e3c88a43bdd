/*
 * Carries a regulation type and whether a mandatory biometric consent is shown.
 */
package com.telrofen.welcome_sdk.data.remote.beans

data class BiometricConsentInfo(
    val regulationType: String,
    val showMandatoryConsent: Boolean
)
