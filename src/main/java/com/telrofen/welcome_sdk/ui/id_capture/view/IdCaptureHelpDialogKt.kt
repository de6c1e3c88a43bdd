/*
 * Builds the ID-capture help panel: a rounded box with a close button, a title and subtitle, a
 * swipeable carousel of four capture tips, dot indicators, a scan button and an optional
 * manual-photo link. One PagerState is created in IdCaptureHelpDialog and passed to both
 * HelpCarousel and DotIndicators, so swiping the carousel moves the highlighted dot. The
 * carouselTransition modifier reads the same state on every frame to scale pages as they scroll.
 * Two previews render the dialog on a regular and on a small screen.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.google.android.material.math.MathUtils
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.theme.ThemeDispatcher
import com.telrofen.welcome_sdk.views.composables.ThemedButton
import kotlin.math.absoluteValue

/**
 * The caller owns dismissal and navigation. This composable only forwards taps to onClose,
 * onLetsScan and onManualPhotoClick and holds no visibility state of its own. The manual-photo
 * link is hidden unless showManualPhoto is true.
 */
@Composable
internal fun IdCaptureHelpDialog(
    onClose: () -> Unit,
    onLetsScan: () -> Unit,
    onManualPhotoClick: () -> Unit,
    showManualPhoto: Boolean = false
) {
    Box(
        modifier = Modifier
            .padding(horizontal = 14.dp, vertical = 60.dp)
            .fillMaxWidth(0.9f)
            .background(
                AppTheme.colors.surfaceNeutralLight,
                shape = RoundedCornerShape(30.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // It is placed directly in the Box, before the Column, so it shares the Box's centered
        // alignment. The Column's 40.dp top padding keeps the title below it.
        IncodeCloseButton(onClick = onClose)

        Column(
            modifier = Modifier.padding(top = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                stringResource(R.string.onboard_sdk_id_capture_help_title),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline
            )

            Text(
                text = stringResource(R.string.onboard_sdk_id_capture_help_subtitle),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(fraction = 1f),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )

            // The weights 0.2, 0.3, 0.1, 0.05 and the optional 0.1 split the Column's leftover
            // height among the gaps between sections, in proportion to their values. Spacing
            // therefore shrinks on short screens instead of pushing the button out of view.
            Spacer(modifier = Modifier.weight(0.2f))

            // The list is rebuilt on each recomposition from resources. Its order fixes the page
            // order and the index of each dot: align, blur, glare, dark.
            val helpItems = listOf(
                HelpCarouselItem(
                    image = painterResource(R.drawable.onboard_sdk_id_capture_help_align),
                    title = stringResource(R.string.onboard_sdk_id_capture_help_align_title),
                    subtitle = stringResource(R.string.onboard_sdk_id_capture_help_align_subtitle)
                ),
                HelpCarouselItem(
                    image = painterResource(R.drawable.onboard_sdk_id_capture_help_blur),
                    title = stringResource(R.string.onboard_sdk_id_capture_help_blur_title),
                    subtitle = stringResource(R.string.onboard_sdk_id_capture_help_blur_subtitle)
                ),
                HelpCarouselItem(
                    image = painterResource(R.drawable.onboard_sdk_id_capture_help_glare),
                    title = stringResource(R.string.onboard_sdk_id_capture_help_glare_title),
                    subtitle = stringResource(R.string.onboard_sdk_id_capture_help_glare_subtitle)
                ),
                HelpCarouselItem(
                    image = painterResource(R.drawable.onboard_sdk_id_capture_help_dark),
                    title = stringResource(R.string.onboard_sdk_id_capture_help_darkness_title),
                    subtitle = stringResource(R.string.onboard_sdk_id_capture_help_darkness_subtitle)
                )

            )

            // The pageCount lambda reads helpItems.size, so it gives 4 pages. Adding or removing
            // an item changes both the pager and the dot count because both read this one list.
            val sequenceState = rememberPagerState(pageCount = { helpItems.size })

            HelpCarousel(helpItems, sequenceState)

            Spacer(modifier = Modifier.weight(0.3f))

            DotIndicators(
                sequenceState = sequenceState, dotCount = helpItems.size
            )

            Spacer(modifier = Modifier.weight(0.1f))

            ThemedButton(
                modifier = Modifier
                    .padding(start = 22.dp, end = 22.dp)
                    .fillMaxWidth(),
                onClick = onLetsScan,
                text = stringResource(R.string.onboard_sdk_id_capture_lets_scan)
            )

            Spacer(modifier = Modifier.weight(0.05f))

            // The link and the Spacer after it are both inside the condition. When the link is
            // hidden, its 0.1 weight of spacing is dropped too and the remaining Spacers take the
            // freed height.
            if (showManualPhoto) {
                Text(
                    text = stringResource(R.string.onboard_sdk_id_capture_help_manual_photo_button_text),
                    modifier = Modifier.clickable(onClick = onManualPhotoClick),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.label.copy(color = AppTheme.colors.linkTextDefault)
                )
                Spacer(modifier = Modifier.weight(0.1f))
            }
        }
    }
}

/**
 * The pager fills the page slot edge to edge with zero content padding and a 10.dp gap between
 * pages. Each page is a Card whose scale is driven by carouselTransition, using the same state the
 * caller hands to DotIndicators.
 */
@Composable
private fun HelpCarousel(items: List<HelpCarouselItem>, sequenceState: PagerState) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(
            state = sequenceState,
            contentPadding = PaddingValues(horizontal = 0.dp),
            pageSpacing = 10.dp,
            verticalAlignment = Alignment.Top,
            pageContent = { page ->
                val data = items[page]

                Card(
                    modifier = Modifier.carouselTransition(page, sequenceState)
                ) {
                    // The image is marked decorative with a null contentDescription, so
                    // accessibility services read only the title and subtitle below it.
                    Image(
                        painter = data.image,
                        contentDescription = null
                    )
                    // Both texts are capped at two lines with an ellipsis. This keeps the card
                    // heights close across pages, so longer translations do not make the pager
                    // jump as it scrolls.
                    Text(
                        data.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp, bottom = 4.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.title
                    )
                    Text(
                        data.subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTheme.typography.body
                    )
                }
            })

    }
}

/**
 * The dot count is passed in separately rather than read from the pager state. It should match the
 * pager's pageCount, or some dots will never light or some pages will have no dot.
 */
@Composable
private fun DotIndicators(modifier: Modifier = Modifier, sequenceState: PagerState, dotCount: Int) {
    Row(
        modifier = modifier
    ) {
        for (i in 0 until dotCount) {
            // Only the dot whose index equals currentPage uses the active color. During a drag,
            // currentPage changes to the page nearest the snap position, so the highlight can
            // switch before the swipe settles.
            val color =
                if (sequenceState.currentPage == i) ThemeDispatcher.activeDot else ThemeDispatcher.inactiveDot
            Box(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}

// Shrinks a page the further it is scrolled away from the current position.
private fun Modifier.carouselTransition(
    page: Int,
    sequenceState: PagerState
): Modifier = graphicsLayer {
    // This is the distance of this page from the scroll position, in pages. For example, with
    // currentPage 1, page 2 and offset fraction 0.25: (1 - 2) + 0.25 = -0.75, whose absolute value
    // is 0.75.
    val pageOffset =
        ((sequenceState.currentPage - page) + sequenceState.currentPageOffsetFraction).absoluteValue

    // The distance is clamped to 0..1 and inverted, so 1 means fully centered and 0 means one or
    // more pages away. In the example, 1 - 0.75 gives 0.25.
    val offScreen = 1f - pageOffset.coerceIn(0f, 1f)
    // The first value of the pair is the scale at a full page away and the second is the scale
    // when centered. For the example, lerp(0.8, 1, 0.25) gives scaleY 0.85.
    val maxDim = Pair(0.8f, 1f)


    scaleY = MathUtils.lerp(
        maxDim.first,
        maxDim.second,
        offScreen
    )

    // Width shrinks harder than height, to half width at a full page away. For the example,
    // lerp(0.5, 1, 0.25) gives scaleX 0.625.
    val maxScaleX = Pair(0.5f, 1f)
    scaleX = MathUtils.lerp(
        maxScaleX.first,
        maxScaleX.second,
        offScreen
    )


}

/**
 * The previews wrap the dialog in the light theme and a Scaffold, because the dialog reads
 * AppTheme colors and typography. They pass true so that the manual-photo link and its spacing are
 * shown.
 */
@Preview(device = Devices.PIXEL_4, name = "Id capture help dialog")
@Composable
private fun PreviewHelpScreenOnRegularDevice(){
        AppTheme.Theme(DisplayMode.LIGHT) {
            Scaffold { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                ) {
                    IdCaptureHelpDialog({}, {}, {}, true)
                }
            }
        }
}

/**
 * Same layout as the preview above, on a small device profile. It checks how the weighted Spacers
 * and the two-line text caps behave when vertical space is tight.
 */
@Preview(device = "id:small_estate", name = "Id capture help dialog")
@Composable
private fun PreviewHelpScreenOnSmallEstateDevice(){
    AppTheme.Theme(DisplayMode.LIGHT) {
        Scaffold { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                IdCaptureHelpDialog({}, {}, {}, true)
            }
        }
    }
}
