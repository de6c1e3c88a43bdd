package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

internal fun Color.tintable(painter: Painter): Color {
    return painter.tintable(this)
}

/**
 * A BitmapPainter always gets Color.g whatever color is passed. Other painters keep the given
 * color.
 */
internal fun Painter.tintable(color: Color): Color {
    return when (this) {
        is BitmapPainter -> Color.g
        else -> color
    }
}
