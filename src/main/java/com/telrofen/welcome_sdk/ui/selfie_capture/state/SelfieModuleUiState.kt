/*
 * Holds the current selfie step, which starts at Tutorial, and whether the footer is shown.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.state

internal data class SelfieModuleUiState(
    val step: SelfieScanStep = SelfieScanStep.Tutorial,
    val showFooter: Boolean = true
)
