/*
 * Wraps a ShaderBrush and its alpha as an E_2, reporting an unspecified color so only the brush
 * paints.
 */
package brush

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Brush
import brush.E_2

data class BrushStyle(val value: ShaderBrush, val alpha: Float) : E_2 {
    override fun a(): Long = Color.Unspecified.value.toLong()

    override fun b() = alpha

    override fun c(): Brush = value
}
