/*
 * Capture screen flags for the close button and image blur, both off by default.
 */
package com.telrofen.welcome_sdk.ui.id_capture

data class CaptureUIConfigs(
    val canShowCloseButton: Boolean = false,
    val showImageAsBlurred: Boolean = false,
)
