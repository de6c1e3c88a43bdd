/*
 * Animates a float Animatable towards a Rect's height, copying each frame's value into a float
 * state via FrameProgressUpdater; CameraCaptureFrameLauncher does the same for the width.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope

/**
 * Animates [frameState] towards the source value and stores every step in [progressState].
 */
internal class CameraCaptureFrameAnimation(
    private val frameState: Animatable<Float, AnimationVector1D>,
    private val source: Rect,
    private val spec: AnimationSpec<Float>,
    private val progressState: MutableFloatState
) {
    suspend fun launchAnimation(scope: CoroutineScope) {
        // Height is bottom minus top, e.g. top 100 and bottom 400 give 300.
        val target = source.height
        val progressCallback = FrameProgressUpdater(progressState)
        // Suspends until the animation finishes or is cancelled; a later animateTo on the same
        // Animatable cancels this one.
        frameState.animateTo(target, spec, block = progressCallback)
    }
}
