/*
 * Sealed set of onboarding events, so a when over them can be exhaustive with no else branch.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.event

sealed interface PermissionOnboardingEvent {

    object OnIntroAllowPermissionClicked : PermissionOnboardingEvent
    object OnIntroDoNotAllowPermissionClicked : PermissionOnboardingEvent
    object OnLearnMoreAllowPermissionClicked : PermissionOnboardingEvent
    object OnLearnMoreQuitClicked : PermissionOnboardingEvent
    object OnOpenSystemSettingsClicked : PermissionOnboardingEvent
    object OnOpenSettingScreenQuitClicked : PermissionOnboardingEvent
    /**
     * Only event with data; results with equal granted flags compare equal.
     */
    data class OnPermissionResult(val granted: Boolean) : PermissionOnboardingEvent
}
