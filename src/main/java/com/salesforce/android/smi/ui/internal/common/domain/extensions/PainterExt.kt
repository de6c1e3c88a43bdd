package com.salesforce.android.smi.ui.internal.common.domain.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter

internal fun Color.tintable(icon: Painter): Color {
    return icon.tintable(this)
}

@JvmName("tintableOf")
internal fun tintable(color: Color, icon: Painter): Color = icon.tintable(color)

/**
 * A BitmapPainter always gets Color.Unspecified (no tint) whatever color is passed. Other painters keep the given
 * color.
 */
internal fun Painter.tintable(color: Color): Color {
    return when (this) {
        is BitmapPainter -> Color.Unspecified
        else -> color
    }
}
