package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.i_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.g_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.C3_2
import androidx.compose.material3.G_2
import androidx.compose.material3.H_2
import androidx.compose.material3.O_2
import androidx.compose.material3.Q_2
import androidx.compose.material3.o1_2
import androidx.compose.material3.r4_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

import app.dispatch7.a0_2

import brush.x_2

import v0.B_2
import v0.C_2
import v0.f_2

import y0.e_2

/**
 * A Material Design 3 card that lays out its menu items in a column, scrollable when [isScrollable] is set.
 *
 * @param content the menu items shown in the card
 */
@Composable
internal fun CardMenu(
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    colors: Q_2 =
    O_2.q(
        o1_2.branding.common.cardBackground,
    ),
    content: @Composable B_2.() -> Unit,
) {
    val scrollState = i_2.t()

    O_2.c(
        modifier = b_2.e(modifier, 1F),
        shape = e_2.a(SMIDimens.Radius.dp16),
        colors = colors,
    ) {
        // The same scrollState is passed whether or not isScrollable is set; only scrolling is
        // turned on or off.
        Column(
            modifier = i_2.x(
                modifier = f_2.B(
                    Modifier,
                    horizontal = SMIDimens.Padding.dp16,
                ),
                state = scrollState,
                enabled = isScrollable,
            ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content(C_2.a)
        }
    }
}

@Composable
internal fun CardMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    hideDivider: Boolean = false,
    textAlign: x_2 = x_2.Center,
    textStyle: a0_2 = r4_2.a.current.g.copy(
        fontWeight = FontWeight.Normal,
    ),
    textButtonColors: G_2 =
        H_2.e(
            contentColor = o1_2.branding.common.ctaButtonsText,
        ),
    pressedColor: y_2 = Color.Unspecified,
) {
    // Remembered so the same source is observed across recompositions; a new instance on each pass
    // would lose the pressed state.
    val interactionSource = remember { MutableInteractionSource() }

    // Pressed-state background; the resulting modifier is not applied to the item
    if (g_2.c(interactionSource).value) {
        i_2.g(
            modifier = modifier,
            color = pressedColor,
            shape = RectangleShape,
        )
    }

    // Creates item rectangle
    O_2.p(
        onClick = onClick,
        modifier = modifier,
        colors = textButtonColors,
        shape = e_2.a(SMIDimens.Radius.dp16),
    ) {
        Row(
            modifier = f_2.z(
                b_2.e(Modifier, 1f),
                SMIDimens.Padding.dp4,
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Null icons emit nothing, so the text shifts to the row's edge.
            leadingIcon?.invoke()
            // The text takes a weight of 1, so it fills the space left between the icons and the
            // trailing icon stays at the end. With no icons, textAlign alone places the text.
            C3_2.b(
                text,
                Modifier.weight(1f),
                textAlign = textAlign,
                style = textStyle,
            )
            trailingIcon?.invoke()
        }
    }

    // Adds divider at bottom of item rectangle
    if (!hideDivider) {
        // The divider is emitted after the button, so it appears below the item only when the
        // caller stacks items vertically, as CardMenu's Column does.
        O_2.i(thickness = SMIDimens.Stroke.dp1)
    }
}

@Composable
internal fun CardMenuItem(
    modifier: Modifier = Modifier,
    text: Int,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    hideDivider: Boolean = false,
    textAlign: x_2 = x_2.Center,
    textStyle: a0_2 = r4_2.a.current.g.copy(
        fontWeight = FontWeight.Normal,
    ),
    textButtonColors: G_2 =
        H_2.e(
            contentColor = o1_2.branding.common.ctaButtonsText,
        ),
) {
    // Resolves the resource id and delegates. pressedColor is not forwarded, so the String
    // overload's default applies.
    CardMenuItem(
        modifier = modifier,
        text = stringResource(text),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        onClick = onClick,
        hideDivider = hideDivider,
        textAlign = textAlign,
        textStyle = textStyle,
        textButtonColors = textButtonColors,
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun CardMenuPreview() {
    SMITheme {
        // Two items with dividers shown, rendered under SMITheme since the defaults read branding
        // values.
        CardMenu(
            content = {
                CardMenuItem(text = "First CardMenuItem", onClick = {})
                CardMenuItem(text = "Second CardMenuItem", onClick = {})
            },
        )
    }
}
