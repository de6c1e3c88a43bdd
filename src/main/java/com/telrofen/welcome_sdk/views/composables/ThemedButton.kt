/*
 * Draws a wide themed button whose fill, border, corner radius and text color come from the
 * current theme's style for the given style name. A single remembered interaction source goes to
 * the Button and is also observed here, so press and hover changes recompose the button with new
 * fill and border colors. The fill and border check pressed first, then hover, then default.
 */
package com.telrofen.welcome_sdk.views.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.theme.ThemeDispatcher
import com.telrofen.welcome_sdk.ui.id_capture.view.IdCaptureScreenKt

@Composable
fun ThemedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    style: IncodeButtonStyleName = IncodeButtonStyleName.Primary,
    enabled: Boolean = true
) {
    val buttonStyleRequired = AppTheme.current().getButtonStyleRequired(style)

    // Remembered so the same source survives recomposition; otherwise press and hover states would
    // reset on each pass.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isHovered by interactionSource.collectIsHoveredAsState()

    // Disabled fill is not chosen here: Button switches to disabledContainerColor on its own when
    // enabled is false.
    val backgroundColor = when {
        isPressed -> buttonStyleRequired.surface.pressed.toColor()
        isHovered -> buttonStyleRequired.surface.hover.toColor()
        else -> buttonStyleRequired.surface.default.toColor()
    }
    val disabledBackgroundColor = buttonStyleRequired.surface.disabled.toColor()

    // The base text style is resolved through the theme dispatcher
    val typographyArgs = arrayOf<Any?>(AppTheme.typography)
    val firstKey = IdCaptureScreenKt.DispatchKeys.next()
    val secondKey = IdCaptureScreenKt.DispatchKeys.next()
    // The dispatch result is cast to TextStyle, so any other return type throws
    // ClassCastException; only its color is then replaced.
    val textStyle = (ThemeDispatcher.dispatch(
        typographyArgs,
        firstKey,
        IdCaptureScreenKt.DispatchKeys.next(),
        secondKey,
        987596679,
        IdCaptureScreenKt.DispatchKeys.next(),
        -987596678
    ) as TextStyle).copy(
        color = if (enabled)
            buttonStyleRequired.text.default.toColor()
        else
            buttonStyleRequired.text.disabled.toColor()
    )

    // A border with both width and color unspecified is dropped, so borderStroke is null and no
    // border is drawn.
    val border = buttonStyleRequired.border.takeUnless {
        it.isWidthAndColorUnspecified
    }
    val borderStroke = border?.let {
        // Disabled is checked first here because, unlike the fill, Button does not swap border
        // colors.
        val borderColor = when {
            !enabled -> border.color.disabled.toColor()
            isPressed -> border.color.pressed.toColor()
            isHovered -> border.color.hover.toColor()
            else -> border.color.default.toColor()
        }
        BorderStroke(it.width, borderColor)
    }

    // A NaN radius, which Dp.Unspecified holds, gives square 0.dp corners.
    val buttonShape = RoundedCornerShape(
        buttonStyleRequired.border.radius.takeIf { it.value.isNaN().not() } ?: 0.dp
    )

    // Width is 90% of the parent and height is fixed at 56.dp; merged semantics expose the button
    // and its text as one accessibility node.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth(0.9f)
            .height(56.dp)
            .semantics(mergeDescendants = true) {},
        enabled = enabled,
        shape = buttonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            disabledContainerColor = disabledBackgroundColor,
        ),
        border = borderStroke,
        interactionSource = interactionSource
    ) {
        Text(
            text = text,
            style = textStyle
        )
    }
}
