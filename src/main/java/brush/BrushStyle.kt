package brush

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.k0_2
import androidx.compose.ui.graphics.s_2
import brush.E_2

/**
 * alpha is stored as given; nothing here clamps it to a range.
 */
data class BrushStyle(val value: k0_2, val alpha: Float) : E_2 {
    override fun a(): Long = Color.Unspecified.value.toLong()

    override fun b() = alpha

    override fun c(): s_2 = value
}
