package com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException

/**
 * Defines the various steps within the Permission Onboarding flow.
 */
sealed class PermissionOnboardingStep {
    /**
     * The initial step of the flow.
     */
    object Intro : PermissionOnboardingStep()

    /**
     * The learn-more step shown on "Do not allow".
     */
    object LearnMoreOnDoNotAllow : PermissionOnboardingStep()

    /**
     * The fallback step that leads the user to the app settings.
     */
    object OpenSettingsFallback : PermissionOnboardingStep()

    /**
     * The step where the real permission is not allowed.
     */
    object DoNotAllowRealPermission : PermissionOnboardingStep()

    /**
     * The step where the app asks for the real camera permission.
     */
    object AskForRealPermission : PermissionOnboardingStep()
}
/**
 * Maps the step where the flow ended to the exception reported for a denied camera permission.
 */
fun PermissionOnboardingStep.generateCameraPermissionException(): IncodeException.PermissionNotGranted.CameraPermissionNotGranted =
        if (this == PermissionOnboardingStep.LearnMoreOnDoNotAllow) {
            // Only this step gets the "Fake" message, so a denial here can be told apart from a
            // denial of the real permission.
            IncodeException.PermissionNotGranted.CameraPermissionNotGranted("Fake Camera permission not granted.")
        } else {
                // Every other step uses the default constructor.
                IncodeException.PermissionNotGranted.CameraPermissionNotGranted()
        }
