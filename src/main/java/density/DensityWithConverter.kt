/*
 * Routes dp to sp conversions through a FontScaleConverter while density and fontScale stay plain
 * values; being a data class, its equality also compares the converter.
 */
package density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.fontscaling.FontScaleConverter

data class DensityWithConverter(
  override val density: Float,
  override val fontScale: Float,
  private val converter: FontScaleConverter,
) : Density {
  override fun Dp.toSp(): TextUnit {
    return converter.convertDpToSp(value).sp
  }

  override fun TextUnit.toDp(): Dp {
    // Any unit other than sp fails this check with IllegalStateException.
    check(type == TextUnitType.Sp) { "Only Sp can convert to Px" }
    return Dp(converter.convertSpToDp(value))
  }
}
