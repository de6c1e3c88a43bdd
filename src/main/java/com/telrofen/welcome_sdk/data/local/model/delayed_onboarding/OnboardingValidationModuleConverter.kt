package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.OnboardingValidationModule

/**
 * Joins the module names into a single comma-separated string.
 */
fun List<OnboardingValidationModule>.joinNames(): String =
    joinToString(",") { it.name }

/**
 * Converts a comma-separated string of module names to a list of [OnboardingValidationModule].
 */
fun String.toModules(): List<OnboardingValidationModule> =
    if (isBlank()) emptyList()
    else split(",").map { OnboardingValidationModule.valueOf(it) }
