/*
 * Shows the tutorial step that comes before ID capture, inside a ModuleSection that always asks
 * for back navigation. The ID type picks the layout: digital IDs get a static image, and every
 * other type gets a looping Lottie animation with ID-card or passport text. Both layouts end in a
 * button that sends the same ContinueFromTutorial event through onEvent. The only state held here
 * is the animation's composition and progress. The previews render the screen with no-op
 * callbacks.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.ModuleSection
import com.telrofen.welcome_sdk.views.composables.ThemedButton

/**
 * Entry point for the tutorial step; onBack is passed straight through as ModuleSection's
 * onBackPress, and the chosen layout fills the whole section.
 */
@Composable
internal fun CaptureTutorialScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBack: (() -> Unit)?,
    type: IdScan.IdType,
    isModule: Boolean
) {
    ModuleSection(
        titleVoiceOver = stringResource(R.string.onboard_sdk_tutorial_front_voice_over),
        onBackPress = onBack,
        needBackNavigation = true,
        isModule = isModule,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only DIGITAL_ID takes the image layout; every other IdType goes to the standard
            // content, which then splits again between ID and the rest.
            if (type == IdScan.IdType.DIGITAL_ID) {
                CaptureDigitalIdTutorialContent(onEvent)
            } else {
                CaptureStandardTutorialContent(onEvent, type)
            }
        }
    }
}

/**
 * Being a ColumnScope extension lets the weights work: spacers of 0.7, 1 and 1 plus the weight-1
 * animation box share the leftover height, so 370dp left over gives 70, 100, 100 and 100dp.
 */
@Composable
private fun ColumnScope.CaptureStandardTutorialContent(onEvent: (InitIdCaptureUiEvent) -> Unit, type: IdScan.IdType) {
    Spacer(Modifier.weight(0.7f))
    // Any type other than ID gets the passport title and subtitle here, because DIGITAL_ID never
    // reaches this function.
    Text(
        stringResource(
            if (type == IdScan.IdType.ID) R.string.onboard_sdk_id_capture_tutorial_title
            else R.string.onboard_sdk_id_capture_intro_title_passport
        ),
        textAlign = TextAlign.Center
    )
    Text(
        stringResource(
            if (type == IdScan.IdType.ID) R.string.onboard_sdk_id_capture_tutorial_subtitle
            else R.string.onboard_sdk_id_capture_intro_subtitle_passport
        ),
        modifier = Modifier.padding(top = 4.dp),
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.weight(1f))
    // The box gets one weight share of the height, and aspectRatio(1f) keeps it square within that
    // height and the full width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .aspectRatio(1f)
    ) {
        // The composition loads from the raw resource chosen by type and is null until loading
        // finishes, so nothing is drawn before then.
        val composition by
            rememberLottieComposition(
                LottieCompositionSpec.RawRes(
                    if (type == IdScan.IdType.ID) R.raw.onboard_sdk_id_capture_tutorial_id
                    else R.raw.onboard_sdk_id_capture_tutorial_passport
                )
            )
        // With Int.MAX_VALUE iterations and isPlaying fixed at true, the animation keeps looping
        // for as long as the screen is shown.
        val progress by
            animateLottieCompositionAsState(
                composition,
                isPlaying = true,
                iterations = Int.MAX_VALUE
            )
        // Progress is passed as a lambda, so each frame's value is read when the animation draws
        // rather than when this function composes.
        LottieAnimation(
            composition,
            { progress },
            Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .align(Alignment.Center),
            contentScale = ContentScale.Fit,
        )
    }
    Spacer(Modifier.weight(1f))
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(R.string.onboard_sdk_id_capture_tutorial_hint),
            textAlign = TextAlign.Center
        )
        // mergeDescendants makes accessibility services treat the button and its label as a single
        // node; the 38dp top padding separates it from the hint.
        ThemedButton(
            modifier = Modifier
                .padding(top = 38.dp, bottom = 16.dp)
                .semantics(mergeDescendants = true) {},
            onClick = { onEvent(InitIdCaptureUiEvent.ContinueFromTutorial) },
            text = stringResource(R.string.onboard_sdk_id_capture_lets_scan)
        )
    }
}

/**
 * Uses the same column structure as the standard content, but the three spacers are weighted
 * equally and the image box only wraps its height, so the image takes no weight share.
 */
@Composable
private fun ColumnScope.CaptureDigitalIdTutorialContent(onEvent: (InitIdCaptureUiEvent) -> Unit) {
    Spacer(Modifier.weight(1f))
    Text(
        stringResource(R.string.onboard_sdk_id_capture_intro_title_digital_id),
        textAlign = TextAlign.Center
    )
    Text(
        stringResource(R.string.onboard_sdk_id_capture_intro_subtitle_digital_id),
        modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.weight(1f))
    Box(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        // A null contentDescription keeps the illustration out of accessibility announcements, and
        // the 60dp vertical padding sets the space around it.
        Image(
            painterResource(R.drawable.onboard_sdk_id_capture_tutorial_digital_id),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    top = 60.dp,
                    bottom = 60.dp,
                )
                .align(Alignment.Center),
            contentScale = ContentScale.Fit
        )
    }
    Spacer(Modifier.weight(1f))
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This fixed 38dp gap matches the top padding of the standard layout's button, so both
        // buttons sit the same distance above the content.
        Spacer(Modifier.height(38.dp))
        // The label uses the upload-PDF string, but the event is the same ContinueFromTutorial as
        // in the standard layout, so the handler cannot tell which layout sent it from the event
        // alone.
        ThemedButton(
            modifier = Modifier
                .padding(
                    bottom = 16.dp,
                )
                .semantics(mergeDescendants = true) {},
            onClick = { onEvent(InitIdCaptureUiEvent.ContinueFromTutorial) },
            text = stringResource(R.string.onboard_sdk_id_capture_upload_pdf)
        )
    }
}

/**
 * This preview and the next two pass identical arguments (ID type, module mode), so all three
 * render the same standard layout.
 */
@Preview
@Composable
private fun PreviewCaptureIntroScreen() {
    CaptureTutorialScreen(
        onEvent = {},
        onBack = {},
        type = IdScan.IdType.ID,
        isModule = true
    )
}
@Preview
@Composable
private fun PreviewCaptureIntroScreenH500() {
    CaptureTutorialScreen(
        onEvent = {},
        onBack = {},
        type = IdScan.IdType.ID,
        isModule = true
    )
}

@Preview
@Composable
private fun PreviewCaptureIntroScreenH650() {
    CaptureTutorialScreen(
        onEvent = {},
        onBack = {},
        type = IdScan.IdType.ID,
        isModule = true
    )
}

/**
 * This is the only preview that covers the DIGITAL_ID branch.
 */
@Preview
@Composable
private fun PreviewCaptureIntroScreenDigitalId() {
    CaptureTutorialScreen(
        onEvent = {},
        onBack = {},
        type = IdScan.IdType.DIGITAL_ID,
        isModule = true,
    )
}
