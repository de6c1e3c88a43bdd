/*
 * Animates a float Animatable towards a Rect's width, writing each frame's value into a float
 * state through FrameSpecProgressUpdater, so the state tracks the animation as it runs.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope

internal class CameraCaptureFrameLauncher(
    private val frameState: Animatable<Float, AnimationVector1D>,
    private val source: Rect,
    private val spec: AnimationSpec<Float>,
    private val progressState: MutableFloatState
) {
    suspend fun runAnimation(scope: CoroutineScope) {
        // Width by hand: left 40 and right 340 give a target of 300.
        val target = source.right - source.left
        val progressCallback = FrameSpecProgressUpdater(progressState)
        frameState.animateTo(target, spec, block = progressCallback)
    }
}
