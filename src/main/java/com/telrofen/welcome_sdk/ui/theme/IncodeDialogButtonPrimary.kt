/*
 * Draws a pill-shaped Material 3 dialog button whose container color comes from the theme and
 * depends on whether it is pressed, and shrinks its label until the text fits. One interaction
 * source feeds both the Button and the pressed-state check that picks the color. Each text layout
 * callback can write a smaller style into remembered state, which recomposes the label and lays it
 * out again.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme

@Composable
private fun PreviewIncodeButtonPrimary() {
    IncodeDialogButtonPrimary(
        text = "Continue",
        enabled = true,
        onClick = {}
    )
}

/**
 * Primary dialog button whose container color switches while it is pressed.
 */
@Composable
fun IncodeDialogButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The same source is passed to Button below, so presses on the button drive isPressed;
    // remember keeps it across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Delegated State read: when a press starts or ends, this composable recomposes and
    // containerColor is chosen again.
    val isPressed by interactionSource.collectIsPressedAsState()

    // Container color depends on the pressed state
    val containerColor = if (isPressed) {
        WelcomeTheme.ThemeColors.getColorOnSurface()
    } else {
        WelcomeTheme.ThemeColors.getColorWhite()
    }

    // Only container colors are overridden; a disabled button uses the tertiary color whether or
    // not it is pressed.
    val colors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
        disabledContainerColor = WelcomeTheme.ThemeColors.getColorTertiary()
    )

    val baseTextStyle = WelcomeTheme.ThemeTypography.getBodyMediumStyle()
    // Text style that is shrunk while the label overflows
    var textStyle by remember { mutableStateOf(baseTextStyle) }
    // Set once a layout pass finishes without overflow
    var readyToDraw by remember { mutableStateOf(false) }
    Button(
        onClick = onClick,
        modifier = modifier
            .heightIn(min = 50.dp),
        enabled = enabled,
        shape = RoundedCornerShape(32.dp),
        colors = colors,
        interactionSource = interactionSource,
    ) {
        // Each layout that overflows in height writes a smaller textStyle, which recomposes Text
        // and lays it out again, so the size keeps dropping until it fits; for example 20.sp
        // becomes 18.sp, then 16.2.sp.
        Text(
            text = text,
            modifier = Modifier,
            style = textStyle,
            onTextLayout = { textLayoutResult ->
                if (textLayoutResult.didOverflowHeight) {
                    // Reduce the font size by 10% on each overflowing layout
                    textStyle = textStyle.copy(fontSize = textStyle.fontSize * 0.9)
                } else {
                    readyToDraw = true
                }
            },
        )
    }
}
