/*
 * Shows the tutorial step that comes before barcode capture. It stacks a title, a subtitle, a
 * looping Lottie animation, a hint and a continue button inside a ModuleSection. The button sends
 * InitIdCaptureUiEvent.ContinueFromTutorial through onEvent. The dismiss callback and enabled flag
 * go straight to ModuleSection, so back handling and enablement are left to that wrapper and to
 * the caller.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.ModuleSection
import com.telrofen.welcome_sdk.views.composables.ThemedButton

/**
 * The screen holds no state of its own, and ContinueFromTutorial is the only event it ever emits.
 */
@Composable
fun CaptureBarcodeTutorialScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onDismiss: (() -> Unit)?,
    enabled: Boolean,
) {
    // The back button is always requested, and the tutorial voice-over string is the label that
    // accessibility services announce for it.
    ModuleSection(
        onDismiss = onDismiss,
        backVoiceOver = stringResource(id = R.string.onboard_sdk_tutorial_back_voice_over),
        showBackButton = true,
        enabled = enabled,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.onboard_sdk_id_capture_barcode_tutorial_title),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )

            Text(
                text = stringResource(id = R.string.onboard_sdk_id_capture_tutorial_subtitle),
                modifier = Modifier.padding(top = 4.dp),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )

            // This spacer, the animation Box and the lower spacer each have weight 1f, so the
            // height left after the unweighted texts and the bottom column is split evenly among
            // them. For example, 600dp left over gives each one 200dp, which centres the animation
            // between the header and the footer.
            Spacer(modifier = Modifier.weight(1f))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .aspectRatio(1f),
            ) {
                // The composition loads from the raw resource and is null until loading finishes,
                // so the animation area stays empty at first.
                val animationComposition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.onboard_sdk_id_capture_tutorial_barcode)
                )
                // IterateForever keeps the animation looping for as long as the screen is shown.
                val animationProgress by animateLottieCompositionAsState(
                    composition = animationComposition,
                    iterations = LottieConstants.IterateForever
                )
                // Progress is passed as a lambda so that each frame's value is read when the
                // animation is drawn.
                LottieAnimation(
                    composition = animationComposition,
                    progress = { animationProgress },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.Center),
                    contentScale = ContentScale.FillHeight,
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.onboard_sdk_id_capture_tutorial_hint),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body,
                )

                ThemedButton(
                    modifier = Modifier
                        .padding(
                            top = 38.dp,
                            bottom = 16.dp,
                        )
                        .semantics(mergeDescendants = true) {},
                    onClick = {
                        onEvent(InitIdCaptureUiEvent.ContinueFromTutorial)
                    },
                    text = stringResource(R.string.onboard_sdk_id_capture_lets_scan),
                )
            }
        }
    }
}

/**
 * The preview passes no-op callbacks, so tapping the button or back does nothing.
 */
@Preview
@Composable
private fun PreviewCaptureIntroScreen() {
    CaptureBarcodeTutorialScreen(
        enabled = true,
        onEvent = {},
        onDismiss = {},
    )
}
