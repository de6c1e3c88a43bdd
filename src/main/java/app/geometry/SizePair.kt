/*
 * Holds a width and height pair of Coil dimensions, with an undefined default.
 */
package app.geometry

import coil3.size.Dimension

data class SizePair(
    val width: Dimension,
    val height: Dimension
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        /**
         * Both sides are Dimension.Undefined.
         */
        @JvmField
        val DEFAULT =
            SizePair(
                Dimension.Undefined,
                Dimension.Undefined
            )
    }
}
