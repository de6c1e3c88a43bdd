package divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A bar of [width] by [height] in the current content colour; a null [modifier] stands for none.
 */
@Composable
fun Divider(modifier: Modifier?, width: Dp, height: Dp) {
    Box((modifier ?: Modifier).size(width, height).background(LocalContentColor.current))
}
