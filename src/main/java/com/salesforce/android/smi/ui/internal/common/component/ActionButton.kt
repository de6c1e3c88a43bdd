/*
 * Draws a Material 3 elevated button with a padded text label, in two forms: one takes ready
 * ButtonColors, and the other builds them from a container and a content color. The color-pair
 * overload keeps the default disabled colors and passes everything else to the first, so layout
 * and styling live in one place.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import androidx.compose.ui.text.TextStyle

@Composable
internal fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    colors: ButtonColors,
    textStyle: TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal),
    shape: Shape = RoundedCornerShape(SMIDimens.Radius.dp8),
    border: BorderStroke? = null,
    buttonEnabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(SMIDimens.Padding.dp8, SMIDimens.Padding.dp8, SMIDimens.Padding.dp8, SMIDimens.Padding.dp8),
    onClick: () -> Unit
) {
    // Despite its name, enabled only decides whether the button stretches to full width, while
    // clickability comes from buttonEnabled; for example, enabled=false leaves the caller's
    // modifier unchanged.
    val modifierWithEnable = if (enabled) modifier.then(Modifier.fillMaxWidth(1f)) else modifier
    ElevatedButton(
        onClick,
        modifier = modifierWithEnable,
        enabled = buttonEnabled,
        shape = shape,
        colors = colors,
        border = border,
    ) {
        // This padding goes on the Text inside the button, so it adds to the button's own default
        // content padding rather than replacing it.
        val modifierWithPadding = Modifier.padding(contentPadding)
        Text(text = text, modifier = modifierWithPadding, style = textStyle)
    }
}

@Composable
internal fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    containerColor: Color,
    contentColor: Color,
    textStyle: TextStyle = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Normal),
    shape: Shape = RoundedCornerShape(SMIDimens.Radius.dp8),
    border: BorderStroke? = null,
    buttonEnabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(SMIDimens.Padding.dp8, SMIDimens.Padding.dp8, SMIDimens.Padding.dp8, SMIDimens.Padding.dp8),
    onClick: () -> Unit
) {
    val colors = ButtonDefaults.elevatedButtonColors()
    // Only the enabled colors are replaced; the disabled container and content colors keep the
    // elevated-button defaults.
    val buttonColors = colors.copy(containerColor, contentColor, colors.disabledContainerColor, colors.disabledContentColor)
    // Arguments are passed by position, so their order must match the parameter list of the
    // ButtonColors overload.
    ActionButton(
        modifier,
        text,
        enabled,
        buttonColors,
        textStyle,
        shape,
        border,
        buttonEnabled,
        contentPadding,
        onClick
    )
}

@Preview
@Composable
private fun ActionButtonPreview() {
    SMITheme {  }
}
