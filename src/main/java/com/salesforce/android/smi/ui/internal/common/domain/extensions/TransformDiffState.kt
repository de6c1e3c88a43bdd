/*
 * Captures the zoom factor, rotation and pan of a single pointer event. The secondary constructor
 * reads all three from the event with Compose's gesture helpers, so a gesture handler can build
 * one state for each event it receives.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent

/**
 * Zoom, rotation and pan change of a single pointer event.
 */
internal data class TransformDiffState(
    val zoomChange: Float,
    val rotationChange: Float,
    val panChange: Offset,
) {
    constructor(event: PointerEvent) : this(
        zoomChange = event.calculateZoom(),
        rotationChange = event.calculateRotation(),
        panChange = event.calculatePan(),
    )
}
