/*
 * Holds shared Compose dimensions and ratios for the messaging UI, grouped by use. Dp values are
 * named after their size, so Padding.dp8 is 8.dp. The const Float values carry no unit: alpha
 * levels, an arc stroke width and a size fraction.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.ui.unit.dp

internal object SMIDimens {
    // Primitive basis
    val zero = 0.dp

    object Alpha {
        /**
         * 1f is fully opaque, and TWENTY_PERCENT keeps a fifth of the opacity.
         */
        const val DEFAULT = 1f
        const val TWENTY_PERCENT = 0.2f
    }

    object Stroke {
        val dp1 = 1.dp
        val dp3 = 3.dp

        /**
         * This is a plain Float, not a Dp, unlike dp1 and dp3.
         */
        const val ARC_WIDTH = 8f
    }

    object Size {
        val dp12 = 12.dp
        val dp24 = 24.dp
        val dp32 = 32.dp
        val dp48 = 48.dp
        val dp64 = 64.dp
        val dp96 = 96.dp
        val dp128 = 128.dp
        val dp256 = 256.dp
        val dp240 = 240.dp
        val dp350 = 350.dp

        /**
         * This is a fraction of available space, not a Dp.
         */
        const val SIXTY_PERCENT = 0.6f
    }

    object Elevation {
        val default = 4.dp
    }

    object Radius {
        val dp4 = 4.dp
        val dp8 = 8.dp
        val dp16 = 16.dp
        val dp24 = 24.dp
    }

    object Icon {
        val dp16 = 16.dp
        val dp20 = 20.dp
        val dp24 = 24.dp
        val dp32 = 32.dp
        val dp72 = 72.dp
    }

    object Padding {
        val dp2 = 2.dp
        val dp4 = 4.dp
        val dp8 = 8.dp
        val dp10 = 10.dp
        val dp12 = 12.dp
        val dp16 = 16.dp
        val dp32 = 32.dp
    }
}
