package geometry

import androidx.compose.ui.geometry.Offset

/** Builds the [Offset]s that gradient ends are given with. */
object OffsetFactory {
    @JvmStatic
    fun offset(x: Float, y: Float): Offset = Offset(x, y)
}
