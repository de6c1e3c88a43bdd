package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** The colour resource with this id, in the current configuration. */
@Composable
fun Int.colorFromResource(): Color = colorResource(this)
