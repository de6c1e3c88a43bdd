/*
 * Shows a waiting screen while an uploaded PDF identity document is analyzed. When the screen
 * first appears, or whenever `uri` changes, it sends a PDF-upload start event and then stores the
 * result of `renderPdfPageToBitmap` in local state. The layout stacks three things vertically: a
 * progress bar driven by the caller's `contentFraction`, a bordered preview of the PDF, and a
 * looping laser animation drawn over that preview. The progress value is smoothed by a spring
 * before it is drawn. The laser is sized from the preview's dimensions and rescales its content
 * once it has been laid out.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.theme.ColorSchemeLocal
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.ModuleSection

/**
 * Overwrites whatever the holder contained, so a null bitmap clears any earlier render.
 */
private fun storeBitmap(state: MutableState<Bitmap?>, bitmap: Bitmap?) { state.value = bitmap }

@Composable
fun DigitalIdUploadScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBack: (() -> Unit)?,
    uri: Uri?,
    contentFraction: Float = 0f
) {
    val context = LocalContext.current
    // Kept across recompositions by remember, and starts empty until the launched effect finishes
    // rendering.
    val renderedBitmap = remember { mutableStateOf<android.graphics.Bitmap?>(null) }
    // Keyed on uri, so this runs on first composition and again on each new uri, and a new key
    // cancels the previous run. The event is sent before rendering starts. A null uri throws at
    // the !! and nothing is rendered.
    LaunchedEffect(uri) {
        onEvent(InitIdCaptureUiEvent.StartPdfUpload(uri!!))
        storeBitmap(renderedBitmap, renderPdfPageToBitmap(context, uri))
    }

    ModuleSection(
        modifier = Modifier
            .background(color = AppTheme.colors.surfaceNeutralLight, shape = RectangleShape),
        title = stringResource(R.string.onboard_sdk_tutorial_front_voice_over),
        onBack = onBack
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier.wrapContentSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // With the default contentFraction of 0f the bar stays empty until the caller
                    // passes a larger fraction, which should lie between 0 and 1.
                    AnalyzingProgress(contentFraction)
                    Spacer(modifier = Modifier.height(40.dp))
                    // Box draws its children in order, so the laser lands on top of the preview
                    // and both are centered.
                    Box(modifier = Modifier.wrapContentSize(), contentAlignment = Alignment.Center) {
                        val scheme = ColorSchemeLocal.current
                        // This 164 by 240 dp size matches the defaults of
                        // AnimateLaserOverDigitalId, so at scale 1.33 the laser covers about 218
                        // by 319 dp centered over the preview.
                        PdfPreviewWithFallback(
                            uri = uri,
                            modifier = Modifier
                                .size(
                                    width = 164.dp,
                                    height = 240.dp
                                )
                                .clip(RoundedCornerShape(8.dp))
                                .border(4.dp, scheme.borderPositive, RoundedCornerShape(8.dp))
                        )
                        AnimateLaserOverDigitalId(
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                    Spacer(modifier = Modifier.height(40.dp))
                }
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun AnalyzingProgress(progress: Float) {
    // Starting at 0 makes the bar animate up from empty even when the first progress passed in is
    // already above zero.
    var targetProgress by remember { mutableFloatStateOf(0f) }
    // A damping ratio of 1 means the bar never overshoots its target, and the low stiffness of 50
    // makes it creep toward the value.
    val animatedProgress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = spring(dampingRatio = 1f, stiffness = 50f),
        label = ""
    )
    // Each new progress only moves the target, so the animation continues from its current
    // position instead of jumping.
    LaunchedEffect(progress) {
        targetProgress = progress
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Hidden from accessibility services, so screen readers announce only the text below. The
        // empty drawStopIndicator removes the end marker.
        LinearProgressIndicator(
            progress = { animatedProgress },
            modifier = Modifier
                .width(144.dp)
                .height(8.dp)
                .semantics { invisibleToUser() },
            color = AppTheme.colors.surfaceStatusPositive,
            trackColor = AppTheme.colors.surfaceSecondary100,
            strokeCap = StrokeCap.Round,
            gapSize = (-8).dp,
            drawStopIndicator = {}
        )
        Text(
            text = stringResource(R.string.onboard_sdk_id_capture_analyzing),
            modifier = Modifier
                .padding(top = 28.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyLarge
        )
    }
}

@Composable
private fun AnimateLaserOverDigitalId(
    modifier: Modifier = Modifier,
    bitmapWidth: Dp = 164.dp,
    bitmapHeight: Dp = 240.dp,
    scale: Float = 1.33f
) {
    // Returns null until the raw resource has loaded.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.onboard_sdk_id_capture_laser_id_vertical)
    )
    // Loops endlessly while this composable stays in composition.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever
    )
    // Starts at 1, so content draws unscaled until the first layout pass reports a size.
    var contentScale by remember { mutableFloatStateOf(1f) }

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
            .size(bitmapWidth * scale, bitmapHeight * scale)
            .onGloballyPositioned { coordinates ->
                // Scale the animation so its width matches the laid-out width
                val layoutWidth = coordinates.size.width.toFloat()
                // Before the composition loads, this falls back to the layout width, giving a
                // scale of 1. Once loaded, a 300 px layout with a 600 px wide composition gives
                // 0.5.
                val compositionWidth = composition?.bounds?.width()?.toFloat() ?: layoutWidth
                // Guards against dividing by a zero-width composition.
                if (compositionWidth > 0f) {
                    // Writing this state triggers a recomposition that applies the new FixedScale.
                    contentScale = layoutWidth / compositionWidth
                }
            },
        alignment = Alignment.Center,
        contentScale = FixedScale(contentScale)
    )
}

/**
 * Uses light mode, no-op callbacks and Uri.EMPTY, which is non-null and so passes the !! check in
 * the launched effect.
 */
@Composable
private fun PreviewDigitalIdUploadScreen() {
    AppTheme.Theme(displayMode = DisplayMode.LIGHT) {
        DigitalIdUploadScreen(onEvent = {}, onBack = {}, uri = Uri.EMPTY)
    }
}
