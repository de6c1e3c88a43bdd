package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.ui.geometry.Offset

/**
 * This is a data mutable data structure which should be used to accumulate information over a
 * transform gesture.
 *
 */
internal data class TransformGestureState(
    val touchSlop: Float,
    val shouldConsume: Boolean,
    val panZoomLock: Boolean,
    var rotation: Float = 0f,
    var zoom: Float = 1f,
    var pan: Offset = Offset.Zero,
    var pastTouchSlop: Boolean = false,
    var lockedToPanZoom: Boolean = false
)
