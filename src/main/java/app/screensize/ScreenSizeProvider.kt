/*
 * Supplies a display size read from the context's resources through the suspending SizeSource
 * contract.
 */
package app.screensize

import android.content.Context
import kotlin.math.max

class ScreenSizeProvider(
    private val context: Context
) : SizeSource {
    // Uses the larger display dimension for both width and height
    override suspend fun computeSize(): Size2<PixelDimension, PixelDimension> {
        val metrics = context.resources.displayMetrics

        // For example, metrics of 1080 by 2400 give 2400 for both sides.
        val size = PixelDimension(max(metrics.widthPixels, metrics.heightPixels))
        return Size2(size, size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two providers are equal only when they wrap equal contexts.
        return other is ScreenSizeProvider && context == other.context
    }

    override fun hashCode() = context.hashCode()
}
