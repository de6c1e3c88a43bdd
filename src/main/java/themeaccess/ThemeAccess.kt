package themeaccess

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import designsystem.AccountHubColors
import designsystem.AccountHubDimensions
import designsystem.AccountHubTypography
import designsystem.LocalColors
import designsystem.LocalDimensions
import designsystem.LocalHubTypography

/** The account hub's colours in force where it is called from. */
@Composable
@ReadOnlyComposable
fun priroVoColors(): AccountHubColors = LocalColors.current

/** The account hub's dimensions in force where it is called from. */
@Composable
@ReadOnlyComposable
fun priroVoDimensions(): AccountHubDimensions = LocalDimensions.current

/** The account hub's text styles in force where it is called from. */
@Composable
@ReadOnlyComposable
fun priroVoTypography(): AccountHubTypography = LocalHubTypography.current
