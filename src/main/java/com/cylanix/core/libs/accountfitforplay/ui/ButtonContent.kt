package com.cylanix.core.libs.accountfitforplay.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import designsystem.LocalTypography

/**
 * Content of a button: its label, centred and drawn in [textColor].
 */
internal fun ButtonContent(
    text: String,
    textColor: Color,
): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        color = textColor,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.button.textStyle,
    )
}
