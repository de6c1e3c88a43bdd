/*
 * Captures state, two flags and the continue callback, forwarding them unchanged to
 * FaceMatchStandardScreenContent when called from a composable.
 */
package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.runtime.Composable

internal class StandardScreenContentLambda(
    private val state: FacesUiState,
    private val expanded: Boolean,
    private val visible: Boolean,
    private val onContinue: () -> Unit
) {
    @Composable
    fun renderStandardScreen() {
        FaceMatchStandardScreenContent(state, expanded, visible, onContinue)
    }
}
