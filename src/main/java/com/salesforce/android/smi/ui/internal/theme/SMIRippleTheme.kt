/*
 * Builds a Material 3 ripple tinted with a given color, using that color's luminance as the alpha
 * for every interaction state; the default takes the branding button focus background.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * @suppress
 */
@Composable
fun createRippleTheme(color: Color): RippleConfiguration {
    // Luminance runs from 0 to 1, so a white color gives a fully opaque ripple and black gives an
    // invisible one.
    val luminosity = floatArrayOf(color.luminance()).first()
    val rippleAlpha =
        RippleAlpha(pressedAlpha = luminosity, focusedAlpha = luminosity, hoveredAlpha = luminosity, draggedAlpha = luminosity)
    return RippleConfiguration(color, rippleAlpha)
}

@Composable
fun getDefaultRippleTheme() = createRippleTheme(MaterialTheme.branding.common.buttonFocusBackground)
