/*
 * Composable wrapper that renders the dark face-match failure preview.
 */
package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.runtime.Composable

internal class PreviewFailureLambda {
    @Composable
    fun renderPreview() {
        PreviewFaceMatchFailureScreenDark()
    }
}
