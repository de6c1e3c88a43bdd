package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fixed sizes shared by the button styles. */
object Dimensions {
    val buttonCornerRadius: Dp = 8.dp

    /** [buttonCornerRadius] as its value in dp. */
    val CornerRadius: Float = buttonCornerRadius.value
}
