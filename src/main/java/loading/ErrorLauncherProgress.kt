package loading

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import app.compose.ThemeTokens

/** The error launcher's progress: a spinner in the palette's accent. */
@Composable
fun ErrorLauncherProgress() {
    CircularProgressIndicator(color = ThemeTokens.LocalColors.current.accent)
}
