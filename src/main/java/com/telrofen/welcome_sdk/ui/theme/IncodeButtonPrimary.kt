/*
 * Draws a fixed 240 by 60 dp pill-shaped primary button. Its container turns to the on-surface
 * color while pressed, and to the disabled color when disabled or loading. While loading, a white
 * spinner replaces the label and clicks are blocked. Otherwise the label's color follows enabled,
 * and its font size lives in remembered state that the text layout callback can shrink step by
 * step.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme

@Composable
fun IncodeButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition; passing it to Button lets
    // collectIsPressedAsState observe presses.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val buttonColor = if (isPressed) WelcomeTheme.ThemeColors.colorOnSurface
    else WelcomeTheme.ThemeColors.colorPrimary
    val shape = RoundedCornerShape(32.dp)
    val width = 240.dp
    val height = 60.dp

    val textStyle = WelcomeTheme.ThemeTypography.button.copy(
        color = if(enabled) WelcomeTheme.ThemeColors.colorWhite
        else WelcomeTheme.ThemeColors.colorSurfaceVariant
    )
    // Remembered only once, from the first textStyle, so afterwards it supplies just the font
    // size; the label's color still comes from the current textStyle on each recomposition.
    val buttonStyle: MutableState<TextStyle> = remember {
        mutableStateOf(textStyle)
    }
    val isPressedInside: MutableState<Boolean> = remember { mutableStateOf(false) }

    Button(
        onClick = onClick,
        modifier = modifier.size(width = width, height = height),
        enabled = enabled && !loading,
        shape = shape,
        interactionSource = interactionSource,
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor,
            disabledContainerColor = WelcomeTheme.ThemeColors.colorDisabled
        )
    ) {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp).align(Alignment.CenterVertically),
                color = WelcomeTheme.ThemeColors.colorWhite
            )
        } else {
            Text(
                text = text,
                modifier = Modifier.padding(vertical = 12.dp),
                style = textStyle.copy(fontSize = buttonStyle.value.fontSize),
                onTextLayout = {
                    // Shrink the stored font size by 10% while the text overflows
                    if (it.d()) {
                        // Writing the state triggers recomposition and a new layout, so the
                        // shrinking repeats: 16sp becomes 14.4sp, then 12.96sp, until the check is
                        // false; nothing here ever restores the size.
                        buttonStyle.value = buttonStyle.value.copy(fontSize = buttonStyle.value.fontSize * 0.9)
                    } else {
                        isPressedInside.value = true
                    }
                }
            )
        }
    }
}

@Composable
private fun PreviewIncodeButtonPrimary() {
    IncodeButtonPrimary(text = "Continue", enabled = true) {

    }
}
