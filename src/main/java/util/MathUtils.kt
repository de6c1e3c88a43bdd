package util

/**
 * Float helpers for layout and animation code.
 */
object MathUtils {
    /**
     * [value] limited to [min]..[max]: below [min] gives [min], above [max] gives [max].
     */
    fun clamp(value: Float, min: Float, max: Float): Float =
        if (value < min) min else if (value > max) max else value

    /**
     * Rounds half up to the nearest Int (2.5 gives 3, -2.5 gives -2); NaN gives 0.
     */
    fun roundToInt(value: Float): Int = Math.round(value)
}
