package dimens

import android.view.View
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** Fixed sizes shared by the button styles. */
object Dimensions {
    val buttonCornerRadius: Dp = 8.dp

    /** [buttonCornerRadius] as its value in dp. */
    val CornerRadius: Float = buttonCornerRadius.value

    /** [dp] density-independent pixels as whole pixels on the screen of [view]. */
    @JvmStatic
    fun dpToPx(dp: Int, view: View): Int = (dp * view.resources.displayMetrics.density).roundToInt()
}
