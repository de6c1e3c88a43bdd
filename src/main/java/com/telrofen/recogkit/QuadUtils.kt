/*
 * Computes quad areas and formats quads as text for callers that rank or log detected regions.
 */
package com.telrofen.recogkit

import android.graphics.Point

object QuadUtils {

    // Shoelace formula; the sign follows the winding order of the points
    @JvmStatic
    fun getQuadArea(quad: Array<Point>) : Int {
        var area = 0
        val length = quad.size
        // j starts at the last index so the first point's predecessor wraps around.
        var j = length - 1
        for(i in 0 until length) {
            // Each term is x_i times (y_next minus y_prev); for square (0,0),(2,0),(2,2),(0,2)
            // terms are 0,4,4,0, sum 8.
            area += quad[i].x * quad[(i + 1) % length].y - quad[i].x * quad[j].y
            j = i
        }
        // Integer division truncates toward zero, so 8 gives 4.
        return area / 2
    }

    @JvmStatic
    fun quadToString(quad: Array<Point>): String {
        val builder = StringBuilder()
        builder.append("[")
        quad.forEachIndexed{ i, point ->
            builder.append(point)
            // The separator goes only between points, not after the last.
            if (i+1 < quad.size) {
                builder.append(", ")
            }
        }
        builder.append("]")
        return builder.toString()
    }
}
