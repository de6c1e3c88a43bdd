/*
 * Holds one session's settings: identifiers, region, queue, external ids and token, validation
 * modules, and custom fields kept as a string.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.OnboardingValidationModule

internal data class SessionConfigEntity(
    val id: Long,
    var interviewId: String?,
    val configurationId: String?,
    val validationModuleList: List<OnboardingValidationModule>,
    val regionIsoCode: String?,
    val queueName: String?,
    val externalId: String?,
    val externalCustomerId: String?,
    val externalToken: String?,
    val customFields: String?,
)
