/*
 * Plain holder of onboarding settings; every property is read-only and defaults to zero, false or
 * an empty string.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.facematch

class OnboardingConfig(
    val startMillis: Long = 0,
    val endMillis: Long = 0,
    val threshold: Double = 0.0,
    val enabled: Boolean = false,
    val verified: Boolean = false,
    val label: String = "",
    val required: Boolean = false,
    val title: String = "",
    val subtitle: String = ""
)
