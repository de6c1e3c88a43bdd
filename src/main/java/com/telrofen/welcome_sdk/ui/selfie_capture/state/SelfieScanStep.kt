/*
 * Gives the three screens the selfie flow moves between, each a singleton.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.state

internal sealed interface SelfieScanStep {
    object PermissionOnboarding : SelfieScanStep
    object Tutorial : SelfieScanStep
    object CameraScan : SelfieScanStep
}
