package ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ui.button.ButtonSize
import ui.button.ButtonStyle

/**
 * The design system's button in [style]: its corner radius, background, text and border colours (normal and
 * disabled), [size]'s paddings and text style (the button's defaults without one), an optional [icon] before
 * [label]. A [loading] button takes no clicks.
 */
@Composable
fun PrefsHelper(
    modifier: Modifier,
    style: ButtonStyle,
    size: ButtonSize?,
    loading: Boolean,
    onClick: () -> Unit,
    label: String?,
    icon: Painter?,
) {
    val textColor = Color(style.textColors.normal.toULong())
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = !loading,
        shape = RoundedCornerShape(style.cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(style.backgroundColors.normal.toULong()),
            contentColor = textColor,
            disabledContainerColor = Color(style.backgroundColors.disabled.toULong()),
            disabledContentColor = Color(style.textColors.disabled.toULong()),
        ),
        border = style.borderColorStates?.let { BorderStroke(1.dp, Color(it.normal.toULong())) },
        contentPadding = size?.let { PaddingValues(it.horizontalPadding, it.verticalPadding) } ?: ButtonDefaults.ContentPadding,
    ) {
        icon?.let { Icon(it, contentDescription = null) }
        label?.let { if (size != null) Text(it, style = size.textStyle) else Text(it) }
    }
}
