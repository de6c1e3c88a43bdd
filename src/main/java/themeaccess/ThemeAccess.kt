package themeaccess

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import designsystem.Dimensions
import designsystem.LocalColors
import designsystem.LocalDimensions
import designsystem.LocalTypography
import designsystem.PriroVoColors
import designsystem.PriroVoTypography

/** The account hub's colours in force. */
@Composable
@ReadOnlyComposable
fun priroVoColors(): PriroVoColors = LocalColors.current

/** The account hub's spacing in force. */
@Composable
@ReadOnlyComposable
fun priroVoDimensions(): Dimensions = LocalDimensions.current

/** The account hub's text styles in force. */
@Composable
@ReadOnlyComposable
fun priroVoTypography(): PriroVoTypography = LocalTypography.current
