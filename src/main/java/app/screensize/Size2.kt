/*
 * Pairs a width and a height, each bounded by AppUtils, into one immutable size.
 */
package app.screensize

import app.support.util.AppUtils

data class Size2<out W : AppUtils, out H : AppUtils>(val width: W, val height: H) {

    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        val ZERO = Size2(DimensionDefaults.ZERO, DimensionDefaults.ZERO)
    }
}
