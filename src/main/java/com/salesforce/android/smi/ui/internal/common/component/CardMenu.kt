/*
 * Builds a rounded, full-width card menu in Compose whose rows are text buttons separated by
 * dividers. CardMenu supplies the card and a padded column, and the caller's content lambda places
 * CardMenuItem rows inside that column. Each item tracks its own press state to paint a background
 * and emits its divider as a sibling after the button. The Int overload only turns a string
 * resource id into text and forwards it to the String version.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

import androidx.compose.ui.text.TextStyle

import androidx.compose.ui.text.style.TextAlign



/**
 * A Material Design 3 card that lays out its menu items in a column, scrollable when [isScrollable] is set.
 *
 * @param content the menu items shown in the card
 */
@Composable
internal fun CardMenu(
    modifier: Modifier = Modifier,
    isScrollable: Boolean = false,
    colors: CardColors =
    CardDefaults.cardColors(
        MaterialTheme.branding.common.cardBackground,
    ),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Remembered so the scroll offset survives recomposition; the state is kept even when
    // scrolling is disabled.
    val scrollState = rememberScrollState()

    Card(
        modifier = modifier.fillMaxWidth(1F),
        shape = RoundedCornerShape(SMIDimens.Radius.dp16),
        colors = colors,
    ) {
        // Padding comes before verticalScroll, so the 16 dp side insets stay fixed rather than
        // scrolling with the items; with enabled false, scroll gestures are ignored.
        Column(
            modifier = Modifier.padding(
                    horizontal = SMIDimens.Padding.dp16,
                ).verticalScroll(
                state = scrollState,
                enabled = isScrollable,
            ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Runs the caller's items with the Column as receiver, so ColumnScope modifiers such
            // as weight work inside content.
            content(this)
        }
    }
}

/**
 * Draws one menu row: the button content, then a divider below it unless hideDivider is true.
 */
@Composable
internal fun CardMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    hideDivider: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle = MaterialTheme.typography.titleLarge.copy(
        fontWeight = FontWeight.Normal,
    ),
    textButtonColors: ButtonColors =
        ButtonDefaults.textButtonColors(
            contentColor = MaterialTheme.branding.common.ctaButtonsText,
        ),
    pressedColor: Color = Color.Unspecified,
) {
    // The same source is passed to TextButton below, so the button's own presses drive the
    // pressed-state check.
    val interactionSource = remember { MutableInteractionSource() }

    // Pressed-state background; the resulting modifier is applied to the item
    val itemModifier = if (interactionSource.collectIsPressedAsState().value) {
        // The background is always rectangular, even though the button shape has rounded 16 dp
        // corners.
        modifier.background(
            color = pressedColor,
            shape = RectangleShape,
        )
    } else {
        modifier
    }

    // Creates item rectangle
    TextButton(
        onClick = onClick,
        modifier = itemModifier,
        colors = textButtonColors,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(SMIDimens.Radius.dp16),
    ) {
        // The row fills the button's width, and Text's weight(1f) takes all leftover space, which
        // pushes the optional icons to the two ends.
        Row(
            modifier = Modifier.fillMaxWidth(1f).padding(
                SMIDimens.Padding.dp4,
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null icon emits nothing, so the text then starts at the row's leading edge.
            leadingIcon?.invoke()
            Text(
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
        // Emitted after the TextButton, so in CardMenu's column it sits directly under the row
        // rather than inside the button.
        HorizontalDivider(thickness = SMIDimens.Stroke.dp1)
    }
}

/**
 * Resolves the resource id with stringResource and forwards everything else; pressedColor is not
 * exposed, so the String version's default Color.Unspecified applies.
 */
@Composable
internal fun CardMenuItem(
    modifier: Modifier = Modifier,
    text: Int,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    hideDivider: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle = MaterialTheme.typography.titleLarge.copy(
        fontWeight = FontWeight.Normal,
    ),
    textButtonColors: ButtonColors =
        ButtonDefaults.textButtonColors(
            contentColor = MaterialTheme.branding.common.ctaButtonsText,
        ),
) {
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

/**
 * Shows a two-item menu; both items keep their dividers because hideDivider defaults to false.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CardMenuPreview() {
    // Wrapped in SMITheme so the MaterialTheme.branding defaults used by CardMenu and CardMenuItem
    // resolve.
    SMITheme {
        CardMenu(
            content = {
                CardMenuItem(text = "First CardMenuItem", onClick = {})
                CardMenuItem(text = "Second CardMenuItem", onClick = {})
            },
        )
    }
}
