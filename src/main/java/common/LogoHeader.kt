package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ThemeTokens

/** The brand's header band above a screen, [logoDimension] dp high, in the palette's accent colour. */
@Composable
fun drawLogoHeader(modifier: Modifier?, logoDimension: Float) {
    Box((modifier ?: Modifier).fillMaxWidth().height(logoDimension.dp).background(ThemeTokens.LocalColors.current.accent))
}
