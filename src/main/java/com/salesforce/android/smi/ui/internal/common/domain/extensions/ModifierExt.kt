/*
 * Adds Compose modifier helpers: a conditional modifier that falls back to a fixed small size, a
 * multi-pointer transform detector, and a click modifier with no visual indication. The detector
 * runs one gesture per awaitEachGesture pass. It accumulates zoom, rotation and pan in a
 * TransformGestureState until their motion exceeds the touch slop. After that it reports each
 * event's changes to onGesture and can consume moved pointers. On every event pastTouchSlop runs
 * before pastStop, so the event that crosses the slop is already reported.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import kotlin.math.PI
import kotlin.math.abs

/**
 * Render the block of modifications if [isVisible] is true. Otherwise, a size of [SMIDimens.Stroke.dp1] is
 * applied instead.
 */
internal fun Modifier.visible(
    isVisible: Boolean,
    visible: Modifier.() -> Modifier,
): Modifier = visible({ isVisible }, visible)

/**
 * Render the block of modifications if [condition] returns true. Otherwise, a size of [SMIDimens.Stroke.dp1] is
 * applied instead.
 */
internal fun Modifier.visible(
    condition: () -> Boolean,
    visible: Modifier.() -> Modifier,
): Modifier = then(
    if (condition()) visible() else Modifier.size(SMIDimens.Stroke.dp1)
)

internal suspend fun PointerInputScope.detectMultiplePointerTransformGestures(
    panZoomLock: Boolean = false,
    predicate: (PointerEvent) -> Boolean = { true },
    shouldConsume: Boolean = true,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit,
) {
    awaitEachGesture {
        // A fresh state is built for each gesture, so the slop flag and the pan/zoom lock reset
        // whenever all pointers lift and a new press starts.
        val state = TransformGestureState(
            touchSlop = viewConfiguration.touchSlop,
            shouldConsume = shouldConsume,
            panZoomLock = panZoomLock,
        )
        // With requireUnconsumed false, a down already consumed by another handler still starts
        // the gesture.
        awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent()
            // The gesture ends once any change was consumed elsewhere or the predicate rejects the
            // event; otherwise it ends when no pointer is pressed.
            val canceled = event.changes.any { it.isConsumed } || !predicate(event)

            if (!canceled) {
                val transformDiff = TransformDiffState(event = event)
                pastTouchSlop(state, event, transformDiff)
                pastStop(state, event, transformDiff, onGesture)
            }
        } while (!canceled && event.changes.any { it.pressed })
    }
}

/**
 * Check whether the pointer has moved past the touch slop and if so update the values.
 */
private fun motionGreaterThanSlop(
    event: PointerEvent,
    state: TransformGestureState,
) {
    val centroidSize = event.calculateCentroidSize(useCurrent = false)
    // Zoom and rotation are turned into pixel distances at the centroid radius. For example, zoom
    // 1.1 with centroid size 100 gives 10 px, and 5 degrees gives about 8.7 px of arc.
    val zoomMotion = abs(1 - state.zoom) * centroidSize
    val rotationMotion = abs(state.rotation * PI.toFloat() * centroidSize / 180f)

    // getDistance() calculates the magnitude of the pan gesture.
    val panMotion = state.pan.getDistance()

    if (zoomMotion > state.touchSlop ||
        rotationMotion > state.touchSlop ||
        panMotion > state.touchSlop
    ) {
        state.pastTouchSlop = true
        // The lock is decided only at the moment the slop is crossed. With panZoomLock on and
        // rotation under the slop, rotation is reported as 0 for the rest of the gesture.
        state.lockedToPanZoom = state.panZoomLock && rotationMotion < state.touchSlop
    }
}

/**
 * Checks if we have moved past the touch slop, and if so only triggers the state update for changes
 * that have been unlocked.
 */
private fun pastStop(
    state: TransformGestureState,
    event: PointerEvent,
    transformDiff: TransformDiffState,
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Unit,
) {
    if (state.pastTouchSlop) {
        val centroid = event.calculateCentroid(useCurrent = false)
        val effectiveRotation = if (state.lockedToPanZoom) 0f else transformDiff.rotationChange

        // Events with no effective change, such as zoom 1, zero pan and locked rotation, do not
        // call the listener.
        val shouldNotifyListener =
            effectiveRotation != 0f ||
                transformDiff.zoomChange != 1f ||
                transformDiff.panChange != Offset.Zero

        if (shouldNotifyListener) {
            onGesture(centroid, transformDiff.panChange, transformDiff.zoomChange, effectiveRotation)
        }
        // Consumption runs whether or not the listener was called.
        consumeEvent(state, event)
    }
}

private fun consumeEvent(
    state: TransformGestureState,
    event: PointerEvent,
) {
    if (state.shouldConsume) {
        event.changes.forEach { pointerInputChange ->
            val consumable = pointerInputChange.positionChange()
            // Only pointers whose position changed are consumed, so a still finger stays
            // unconsumed for other handlers.
            if (consumable != Offset.Zero) {
                pointerInputChange.consume()
            }
        }
    }
}

private fun pastTouchSlop(
    state: TransformGestureState,
    event: PointerEvent,
    transformDiff: TransformDiffState,
) {
    // Totals build up only before the slop is crossed. Afterwards they are no longer updated.
    if (!state.pastTouchSlop) {
        state.zoom *= transformDiff.zoomChange
        state.rotation += transformDiff.rotationChange
        state.pan += transformDiff.panChange
        motionGreaterThanSlop(event, state)
    }
}

internal fun Modifier.subtleClickable(onClick: () -> Unit): Modifier {
    return composed {
        // remember keeps one interaction source across recompositions, and the null indication
        // removes any ripple or highlight on click.
        val rememberedIndication = remember { MutableInteractionSource() }
        clickable(
            interactionSource = rememberedIndication,
            indication = null,
            onClick = onClick,
        )
    }
}
