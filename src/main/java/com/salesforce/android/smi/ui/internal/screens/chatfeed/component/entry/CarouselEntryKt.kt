/*
 * Renders a carousel message as a horizontal pager of cards, with a row of indicator dots beneath
 * it. CarouselEntry works out which option the reply selected and picks the starting page from it.
 * It shares one PagerState between the pager and IndicatorDots, so the active dot follows the
 * current page. A dot click scrolls the pager through the coroutine scope remembered in
 * CarouselEntry. Each page is a CarouselCardItem, which combines CarouselImage and
 * CarouselTextColumn and is highlighted when it holds the selected option. A non-null reply
 * disables every card button.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.imageLoader
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.ChoicesFormatPreviewProvider
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

/**
 * Draws the carousel for one message entry. The caller's modifier is reused on the row, pager,
 * page box and card contents, not on the outer column. carouselMinAlpha is passed on as the
 * diameter of each indicator dot.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CarouselEntry(
    modifier: Modifier = Modifier,
    carousel: ChoicesFormat.CarouselFormat,
    reply: Message?,
    onSelection: (OptionItem) -> Unit,
    activeColor: Color = MaterialTheme.branding.carousel.carouselProgressIndicatorActive,
    inactiveColor: Color = MaterialTheme.branding.carousel.carouselProgressIndicatorInActive,
    carouselMinAlpha: Dp = 11.dp
) {
    // One TitleItemWithInteractions per page; its size is both the page count and the dot count.
    val interactionItems = carousel.items

    // Only the first selected option is considered. The id is null when there is no reply, or when
    // the reply content is not a ChoicesResponseSelectionsFormat.
    val selectedOptionId = (reply?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)
        ?.selectedOptions?.firstOrNull()
        ?.optionId

    // Dot clicks run scrollToPage, which suspends, so they need a scope that outlives a single
    // recomposition.
    val coroutineScope = rememberCoroutineScope()

    // Start on the card that holds the previously selected option, if any
    val initialPage = selectedOptionId?.let { optionId ->
        interactionItems.indexOfFirst { item ->
            item.interactionItems.indexOfFirst { optionId == it.optionId } != -1
        }
    } ?: 0

    // pageCount is a lambda reading the list size. The same state drives both the pager and
    // IndicatorDots.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { interactionItems.size })

    // Fixed at 256dp wide, which leaves room around the 240dp cards.
    Column(
        modifier = Modifier.width(SMIDimens.Size.dp256)
    ) {
        Row(
            modifier = modifier.fillMaxWidth()
        ) {
            // weight(1f) lets the pager take the whole row width.
            HorizontalPager(
                state = pagerState,
                modifier = modifier
                    .weight(1f)
                    .semantics {
                        // An assertive live region makes accessibility services announce page
                        // content as it changes.
                        liveRegion = LiveRegionMode.Assertive
                        // Marks the pages as one group of selectable items for accessibility.
                        selectableGroup()
                    }
            ) { page ->
                // Shrinks and fades pages as they move away from the current one
                val scale = (1f - ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue) * 0.25f + 0.75f

                // Worked example with currentPage 2 and offset 0: page 2 gets 1.0, page 3 gets
                // 0.75 and page 4 gets 0.5. Mid-swipe, with offset 0.5, page 2 gets 0.875. Five or
                // more pages away the formula drops below zero, so coerceIn keeps the alpha within
                // 0 to 1.
                Box(
                    modifier = modifier
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                        }
                        .alpha(scale.coerceIn(0f, 1f))
                        .clip(RoundedCornerShape(SMIDimens.Radius.dp16))
                ) {
                    // The 16dp radius goes into CarouselCardItem's carouselMinAlpha parameter,
                    // which that function uses as a corner radius. The image is looked up from the
                    // carousel for this page's item and may be null.
                    CarouselCardItem(
                        SMIDimens.Radius.dp16,
                        modifier,
                        carousel.findImageByInteractionItem(interactionItems[page]),
                        interactionItems[page],
                        onSelection,
                        reply
                    )
                }
            }
        }

        // Placed below the pager row, inside the same fixed-width column.
        IndicatorDots(
            modifier,
            interactionItems,
            pagerState,
            activeColor,
            inactiveColor,
            carouselMinAlpha,
            coroutineScope
        )
    }
}

/**
 * Preview with the full carousel sample data and no reply, so all buttons are enabled. The
 * annotation keeps it out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CarouselEntryPreview() {
    SMITheme {
        CarouselEntry(
            carousel = ChoicesFormatPreviewProvider.dataCarouselFormat,
            reply = null,
            onSelection = {}
        )
    }
}

/**
 * Same as the preview above, but with the short carousel sample.
 */
@ExcludeFromJacocoGeneratedReport
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CarouselEntryShortPreview() {
    SMITheme {
        CarouselEntry(
            carousel = ChoicesFormatPreviewProvider.dataCarouselFormatShort,
            reply = null,
            onSelection = {}
        )
    }
}

/**
 * Draws one dot per item. noActiveColorMinAlpha is used as the dot diameter, and the dot matching
 * pagerState.currentPage gets activeColor.
 */
@Composable
private fun IndicatorDots(
    modifier: Modifier,
    items: List<TitleItem.TitleItemWithInteractions>,
    pagerState: PagerState,
    activeColor: Color,
    notActiveColor: Color,
    noActiveColorMinAlpha: Dp,
    coroutineScope: CoroutineScope
) {
    // Formatted with the 1-based current page and the total count. For example, currentPage 0 with
    // 4 items gives arguments 1 and 4.
    val carouselIndicatorDescription = stringResource(
        R.string.smi_carousel_indicator_accessibility,
        pagerState.currentPage + 1,
        items.size
    )

    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                contentDescription = carouselIndicatorDescription
            },
        horizontalArrangement = Arrangement.Center
    ) {
        // iteration is 0-based. With 3 items and currentPage 1, only the second dot is active.
        repeat(items.size) { iteration ->
            val color = if (pagerState.currentPage == iteration) activeColor else notActiveColor
            val carouselPageContentDescription = stringResource(
                R.string.smi_carousel_indicator_dot_accessibility,
                iteration + 1,
                items.size
            )

            // The 2dp padding comes before clip and size, so the gap sits outside the circle. The
            // background is applied after the clip, so the color fills only the circle.
            Box(
                modifier = modifier
                    .padding(SMIDimens.Padding.dp2)
                    .clip(CircleShape)
                    .size(noActiveColorMinAlpha)
                    .background(color)
                    .clickable {
                        // scrollToPage jumps straight to the page without animating. It runs in
                        // the scope passed from CarouselEntry because it suspends.
                        coroutineScope.launch {
                            pagerState.scrollToPage(iteration)
                        }
                    }
                    .semantics {
                        contentDescription = carouselPageContentDescription
                    }
            )
        }
    }
}

/**
 * Draws one card. carouselMinAlpha is used as the corner radius of both the border and the card
 * shape.
 */
@Composable
private fun CarouselCardItem(
    carouselMinAlpha: Dp,
    modifier: Modifier,
    image: FileAsset.ImageAsset?,
    item: TitleItem.TitleItemWithInteractions,
    onSelection: (OptionItem) -> Unit,
    reply: Message?
) {

    // Derived the same way as in CarouselEntry: the first selected option of the reply, if any.
    val selectedOptionId = (reply?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)
        ?.selectedOptions?.firstOrNull()
        ?.optionId

    // True when any interaction item on this card carries the selected option id.
    val isSelected = item.interactionItems.indexOfFirst { it.optionId == selectedOptionId } != -1

    // The card is fixed at 240 by 350dp. The padding comes before the border, so the border is
    // drawn inside the 8dp margin. The border is 3dp wide in the highlight color when selected,
    // and zero wide and transparent otherwise.
    ElevatedCard(
        modifier = Modifier
            .width(SMIDimens.Size.dp240)
            .height(SMIDimens.Size.dp350)
            .padding(SMIDimens.Padding.dp8)
            .border(
                width = if (isSelected) {
                    SMIDimens.Stroke.dp3
                } else {
                    SMIDimens.zero
                },
                color = if (isSelected) {
                    MaterialTheme.branding.carousel.carouselSelectedHighlight
                } else {
                    Color.Transparent
                },
                shape = RoundedCornerShape(carouselMinAlpha)
            ),
        shape = RoundedCornerShape(carouselMinAlpha),
        colors = CardDefaults.cardColors(MaterialTheme.branding.carousel.carouselBackground),
        elevation = CardDefaults.cardElevation(
            defaultElevation = SMIDimens.Elevation.default
        ),
    ) {
        // The image comes first and takes 60% of the card's height; the text column fills the rest
        // below it.
        CarouselImage(modifier, image, isSelected)
        CarouselTextColumn(
            item,
            modifier,
            onSelection,
            reply
        )
    }
}

/**
 * Draws the title, the optional subtitle and one action button.
 */
@Composable
private fun CarouselTextColumn(
    item: TitleItem.TitleItemWithInteractions,
    modifier: Modifier,
    onSelection: (OptionItem) -> Unit,
    reply: Message?
) {
    // SpaceBetween, with no bottom padding, puts the button at the bottom edge and the text block
    // above it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = SMIDimens.Padding.dp8,
                top = SMIDimens.Padding.dp8,
                end = SMIDimens.Padding.dp8
            ),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the text block all the height the button leaves free, and centers the
        // titles vertically within it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Kept to one line and ellipsized, so a long title never pushes the button down.
            Text(
                item.titleItem.title,
                modifier = modifier
                    .padding(bottom = SMIDimens.Padding.dp2),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )

            // Shown only when a subtitle is present, for up to three lines.
            item.titleItem.subTitle?.let {
                Text(
                    it,
                    modifier = modifier,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // Only the first interaction item gets a button. A card with no interaction items shows no
        // button at all.
        val interaction = item.interactionItems.firstOrNull()
        interaction?.let {
            // Clicking passes that first option to onSelection. The button stays enabled only
            // while reply is null, so once the entry has a reply no card can be chosen again.
            TextButton(
                onClick = { onSelection(it) },
                modifier = modifier,
                enabled = reply == null,
            ) {
                // The text color follows the same reply check as enabled, so answered cards show
                // the disabled button color.
                val cardText = if (reply == null) {
                    MaterialTheme.branding.carousel.carouselButtonText
                } else {
                    MaterialTheme.branding.carousel.carouselButtonTextDisabled
                }
                Text(
                    text = it.titleItem.title,
                    color = cardText,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
private fun CarouselImage(
    modifier: Modifier,
    image: FileAsset.ImageAsset?,
    isSelected: Boolean
) {
    // Takes 60% of the card's height as a centered image area with its own background color.
    Box(
        modifier = modifier
            .background(MaterialTheme.branding.carousel.carouselImageBackground)
            .fillMaxHeight(fraction = 0.6f)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The context supplies the image loader used by AsyncImage.
        val context = LocalContext.current
        val imageFile = image?.file
        imageFile?.let {
            val carouselImageContentDescription = stringResource(R.string.smi_carousel_image_accessibility)
            val imageLoader = context.imageLoader
            // Loads the file through Coil with the app's loader and stretches it to fill the area.
            // When the card is selected the image is faded to 0.2 alpha, under the check icon
            // drawn further down.
            AsyncImage(
                model = imageFile,
                contentDescription = carouselImageContentDescription,
                imageLoader = imageLoader,
                modifier = modifier
                    .fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillBounds,
                alpha = if (isSelected) 0.2f else 1.0f
            )
        }
        // With no file, a 72dp placeholder icon is shown in the disabled button color instead.
        if (imageFile == null) {
            Icon(
                MaterialTheme.icons.placeholderImage,
                contentDescription = stringResource(R.string.smi_carousel_image_placeholder_accessibility),
                modifier = Modifier
                    .size(SMIDimens.Icon.dp72),
                tint = MaterialTheme.branding.carousel.carouselButtonTextDisabled
                    .tintable(MaterialTheme.icons.placeholderImage)
            )
        }
        // Drawn last in the Box, so the circled check sits centered on top of the faded image.
        if (isSelected) {
            Icon(
                MaterialTheme.icons.check,
                contentDescription = stringResource(R.string.smi_carousel_selected_icon_accessibility),
                modifier = Modifier
                    .size(SMIDimens.Icon.dp32)
                    .background(MaterialTheme.branding.carousel.carouselSelectedIconBackground, CircleShape)
                    .padding(SMIDimens.Padding.dp4),
                tint = MaterialTheme.branding.carousel.carouselSelectedIconForeground
                    .tintable(MaterialTheme.icons.check)
            )
        }
    }
}
