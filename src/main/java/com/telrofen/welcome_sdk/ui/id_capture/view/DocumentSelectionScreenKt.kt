/*
 * Renders the ID document picker: a titled module section whose body is one of two layouts, chosen
 * by useCompactChooser. The standard layout stacks two large cards for identity card and passport,
 * while the compact layout shows one bordered list of three rows that adds a digital ID option. A
 * choice is reported only by calling onEvent with the matching DocumentSelectionUiEventInit value.
 * Both layouts receive the outer Column's scope so their spacers can split its leftover height by
 * weight, and all rounded outlines share cornerRadius.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.foundation.shape.RoundedCornerShape
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.theme.IncodeTypefaceTokens
import com.telrofen.welcome_sdk.commons.theme.ShadowTokens
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.ModuleSection

/**
 * Shared by the cards, the compact group's background and border, and the outer corners of the
 * compact rows, so the clipped rows line up with the group outline they sit in.
 */
private val cornerRadius = 26.dp

/**
 * isCompact is passed only to ModuleSection and onBackClick only as its onBack, while
 * useCompactChooser alone picks the chooser body.
 */
@Composable
fun DocumentSelectionScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBackClick: (() -> Unit)?,
    isCompact: Boolean,
    useCompactChooser: Boolean,
) {
    ModuleSection(title = stringResource(R.string.onboard_sdk_id_document_selection_title), onBack = onBackClick, hasDefaultVerticalPadding = true, isCompact = isCompact) {
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Passing this ColumnScope lets the chooser call Modifier.weight, which only exists
            // inside a ColumnScope.
            if (useCompactChooser) {
                CompactChooser(scope = this, onEvent = onEvent)
            } else {
                StandardChooser(scope = this, onEvent = onEvent)
            }
        }
    }
}

/**
 * Shows only identity card and passport, as two cards separated by a fixed 22dp gap.
 */
@Composable
private fun StandardChooser(scope: ColumnScope, onEvent: (InitIdCaptureUiEvent) -> Unit) {
    with(scope) {
        // The weights 1, 2 and 0.4 split whatever height the title and cards leave unused in ratio
        // 1:2:0.4. For example, 340dp left over gives 100dp above the title, 200dp between title
        // and cards and 40dp below.
        Spacer(modifier = Modifier.weight(1f))

        // The text takes 70% of the width, so longer titles wrap into a narrower, centered block.
        Text(text = stringResource(R.string.onboard_sdk_id_document_selection_title),
            modifier = Modifier.fillMaxWidth(0.7f),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.heading.copy(letterSpacing = IncodeTypefaceTokens.letterSpacingNone))

        Spacer(modifier = Modifier.weight(2f))

        DocumentButton(
            onClick = { onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.IdentityCardSelected) },
            icon = R.drawable.onboard_sdk_documents_identity_card,
            title = R.string.onboard_sdk_id_document_selection_identity_card,
            subtitle = R.string.onboard_sdk_id_document_selection_identity_card_subtitle,
        )
        Spacer(modifier = Modifier.height(22.dp))
        DocumentButton(
            onClick = { onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected) },
            icon = R.drawable.onboard_sdk_documents_passport,
            title = R.string.onboard_sdk_id_document_selection_passport,
            subtitle = R.string.onboard_sdk_id_document_selection_passport_subtitle,
        )

        Spacer(modifier = Modifier.weight(0.4f))

    }
}

/**
 * Uses the same 1:2:0.4 spacer split as StandardChooser, but with the compact title string and a
 * single grouped list instead of cards.
 */
@Composable
private fun CompactChooser(scope: ColumnScope, onEvent: (InitIdCaptureUiEvent) -> Unit) {
    with(scope) {
        Spacer(modifier = Modifier.weight(1f))

        Text(text = stringResource(R.string.onboard_sdk_id_document_selection_title_compact),
            modifier = Modifier.fillMaxWidth(0.7f),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.heading.copy(letterSpacing = IncodeTypefaceTokens.letterSpacingNone))

        Spacer(modifier = Modifier.weight(2f))

        // The list order sets the on-screen order and which rows get the rounded top and bottom
        // corners.
        val buttons = listOf(
            CompactButtonData(R.drawable.onboard_sdk_documents_digital_id, stringResource(R.string.onboard_sdk_id_document_selection_digital_id), DocumentSelectionType.DigitalId),
            CompactButtonData(R.drawable.onboard_sdk_documents_identity_card, stringResource(R.string.onboard_sdk_id_document_selection_identity_card), DocumentSelectionType.IdentityCard),
            CompactButtonData(R.drawable.onboard_sdk_documents_passport, stringResource(R.string.onboard_sdk_id_document_selection_passport), DocumentSelectionType.Passport)
        )

        // Each row's type is mapped back to its selection event. Identity card and passport send
        // the same events as the standard cards, so a handler reacts the same way in either
        // layout.
        CompactButtonGroup(list = buttons, onClick = { item ->
                    when(item.type) {
                        DocumentSelectionType.DigitalId -> onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.DigitalIdSelected)
                        DocumentSelectionType.IdentityCard -> onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.IdentityCardSelected)
                        DocumentSelectionType.Passport -> onEvent(InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected)
                        else -> {}
                    }
                }
                )


        Spacer(modifier = Modifier.weight(0.4f))

    }
}

/**
 * The Column draws one shared rounded background and border, and the rows inside it paint
 * transparently, so the group reads as a single card.
 */
@Composable
private fun CompactButtonGroup(list: List<CompactButtonData>, onClick: (CompactButtonData) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 22.dp)
            .background(AppTheme.colors.surfaceSecondary50, RoundedCornerShape(cornerRadius))
            .border(1.dp, AppTheme.colors.borderPrimary, RoundedCornerShape(cornerRadius))
    )  {
        list.forEachIndexed { index, data ->
            val isFirst = index == 0
            // With three items, index 0 is first, index 2 is last and index 1 is neither. A
            // one-item list is both first and last.
            val isLast = index == list.size - 1

            CompactButton(
                icon = data.icon,
                text = data.text,
                onClick = { onClick(data) },
                isFirst = isFirst,
                isLast = isLast
            )

            // Dividers go only between rows, so n rows get n - 1 dividers and nothing is drawn
            // under the last row.
            if (index != list.size - 1) {
                HorizontalDivider(thickness = 1.dp, color = AppTheme.colors.borderPrimary.copy(alpha = 0.5f))
            }

        }
    }
}

/**
 * Builds one transparent, clickable row with an icon, a label and a trailing arrow. The row relies
 * on the enclosing group for its background and border.
 */
@Composable
private fun CompactButton(
    icon: Int,
    text: String,
    onClick: () -> Unit,
    isFirst: Boolean,
    isLast: Boolean
) {
    // Скругляем только внешние углы группы
    val shape = when {
        // A lone row needs all four corners rounded, because it is both the top and the bottom of
        // the group.
        isFirst && isLast -> RoundedCornerShape(cornerRadius)
        isFirst -> RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius)
        isLast -> RoundedCornerShape(bottomStart = cornerRadius, bottomEnd = cornerRadius)
        else -> RoundedCornerShape(0.dp)
    }

    // Clipping to the computed shape keeps the pressed highlight inside the group's rounded
    // outline at the first and last rows.
    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape),
        color = Color.Transparent
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the label all space left after the 40dp icon, the 16dp gap and the
            // arrow, which keeps the arrow at the row's end.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.title
            )
            Icon(
                painter = painterResource(id = R.drawable.onboard_sdk_arrow_right),
                contentDescription = null,
                tint = AppTheme.colors.iconPrimary
            )
        }
    }
}

/**
 * Draws a large card with an image on the left and the title, subtitle and a circular arrow button
 * aligned to the right.
 */
@Composable
private fun DocumentButton(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes subtitle: Int,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(cornerRadius)
    // Modifier order matters here. Padding comes before shadow and border, so both are drawn
    // inside the 22dp side inset. IntrinsicSize.Max sets the card's height to the tallest child's
    // natural height, which the inner Column's fillMaxHeight then matches. Merging descendant
    // semantics lets the card's texts be read as one element.
    Card(
        onClick = { onClick() },
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .padding(horizontal = 22.dp)
            .shadow(elevation = 12.dp, shape = shape, spotColor = ShadowTokens.spotColor)
            .border(1.dp, AppTheme.colors.borderPrimary, RoundedCornerShape(cornerRadius))
            .semantics(mergeDescendants = true) {},
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surfaceSecondary50)
    ) {
        Row(
            modifier = Modifier
                .padding(start = 6.dp, top = 14.dp, end = 24.dp, bottom = 14.dp)
                .fillMaxWidth()
        ) {
            // ContentScale.Inside only scales the drawable down to fit the 90dp height, and never
            // up.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .height(90.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Inside
            )
            // This spacer pushes the text column to the right edge, whatever width the image
            // takes.
            Spacer(modifier = Modifier.weight(1f))
            // fillMaxHeight works here only because the card's intrinsic height gives the Column a
            // bounded height to fill.
            Column(modifier = Modifier.fillMaxHeight()) {
                Text(
                    text = stringResource(title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.title
                )
                Text(
                    text = stringResource(subtitle),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.textBodySecondary),
                )
                // Pushes the arrow to the bottom of the card's height, below the title and
                // subtitle.
                Spacer(modifier = Modifier.weight(1f))
                // requiredSize fixes the button at 44dp even if the constraints are smaller. The
                // 28dp corner radius is more than half of 44dp, so the rounded shape is a full
                // circle. Because clip comes before background, the fill is circular too, and the
                // arrow is tinted with iconInvert over it.
                Image(
                    painter = painterResource(id = R.drawable.onboard_sdk_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentSize()
                        .requiredSize(44.dp)
                        .align(Alignment.End)
                        .clip(RoundedCornerShape(28.dp))
                        .background(AppTheme.colors.buttonPrimarySurfaceDefault),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(AppTheme.colors.iconInvert),
                )
            }
        }
    }
}

/**
 * Previews the standard two-card chooser inside a compact module section.
 */
@PreviewLightDark
@Composable
private fun PreviewDocumentSelectionScreen() {
    AppTheme(DisplayMode.LIGHT) {
        DocumentSelectionScreen({}, {}, true, false)
    }
}

/**
 * Previews the compact three-row chooser, which is the only layout with the digital ID option.
 */
@PreviewLightDark
@Composable
private fun PreviewDocumentSelectionScreenDigitalId() {
    AppTheme(DisplayMode.LIGHT) {
        DocumentSelectionScreen({}, {}, false, true)
    }
}

/**
 * Previews the standard chooser with the theme forced to dark mode.
 */
@PreviewLightDark
@Composable
private fun PreviewDocumentSelectionScreenDarkMode() {
    AppTheme(DisplayMode.DARK) {
        DocumentSelectionScreen({}, {}, false, false)
    }
}
