package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process

/**
 * Class representing a sync failed request with its associated data.
 *
 * @property id        The identifier of the request.
 * @property headers   The headers associated with the request.
 * @property parameters    The arguments associated with the request.
 * @property onboardingStep        The name of the request.
 * @property url      The URL to which the request was sent.
 * @property method      Always 0.
 *
 */

class OnboardingRequestConfig(
    val id: Long,
    val headers: Map<String, String>?,
    val parameters: Map<String, String>?,
    val onboardingStep: String?,
    val url: String?,
) {
    /**
     * This is fixed at 0 for every instance and is not a constructor parameter, so it cannot vary
     * per request.
     */
    val method: Long = 0
}
