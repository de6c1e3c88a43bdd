package density

import androidx.compose.ui.unit.Dp

/**
 * Dp's equality and text for Java code, which holds a Dp as its Float value and cannot call the
 * value class's own methods.
 */
object DensityUtils {
  @JvmStatic
  fun isEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

  @JvmStatic
  fun toDisplayString(value: Float): String = Dp(value).toString()
}
