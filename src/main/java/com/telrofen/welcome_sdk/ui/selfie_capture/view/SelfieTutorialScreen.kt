/*
 * Shows a tutorial screen before selfie capture, with a title, subtitle, looping Lottie animation,
 * instruction text and a continue button. All text comes from string resource IDs in
 * SelfieTutorialUiState. SelfieTutorialScreen places the content inside ModuleSection, which gets
 * the back handler and the close setting, and renderContent builds the column. The continue
 * callback goes straight to the button. The two previews render the screen in light and dark
 * themes using a default state.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieTutorialUiState
import com.telrofen.welcome_sdk.views.ModuleSection
import com.telrofen.welcome_sdk.views.composables.ThemedButton

@Composable
fun SelfieTutorialScreen(
    state: SelfieTutorialUiState,
    onContinue: () -> Unit,
    onBack: (() -> Unit)?,
    dismissible: Boolean
) {

    ModuleSection(
        onBackClick = onBack,
        isBackVisible = true,
        isCloseVisible = dismissible
    ) {
        renderContent(state, onContinue)
    }
}

@Composable
private fun renderContent(
    state: SelfieTutorialUiState,
    onContinue: () -> Unit
) {


    val titleStyle = AppTheme.typography.title
    val subtitleStyle = AppTheme.typography.body
    val instructionStyle = AppTheme.typography.body

    Column(
        Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The weighted spacers share the vertical space left after the unweighted children in the
        // ratio 0.5 : 1 : 1 : 0.4, which totals 2.9. For example, 290dp of free space becomes gaps
        // of 50, 100, 100 and 40dp, so the animation sits between the text blocks and the bottom
        // gap is the smallest.
        Spacer(Modifier.weight(0.5f))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(state.titleResId),
            textAlign = TextAlign.Center,
            style = titleStyle,
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 4.dp),
            text = stringResource(state.subtitleResId),
            textAlign = TextAlign.Center,
            style = subtitleStyle,
        )

        Spacer(Modifier.weight(1f))

        // The Box aligns its content to the top start, but the animation's own
        // align(Alignment.Center) modifier overrides that for the animation.
        Box(Modifier.wrapContentHeight().fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The composition loads from the raw resource and stays null until loading finishes,
            // and LottieAnimation draws nothing until then.
            val lottieComposition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.onboard_sdk_lottie_tutorial_selfie_v2)
            )

            // Progress loops without end at normal speed over the whole composition. Because
            // isPlaying is always true, restartOnPlay never comes into play.
            val progress by animateLottieCompositionAsState(
                lottieComposition,
                isPlaying = true,
                iterations= LottieConstants.IterateForever,
                clipSpec = null,
                speed = 1f,
                restartOnPlay = false
            )

            LottieAnimation(
                composition = lottieComposition,
                progress = { progress },
                modifier = Modifier.wrapContentSize().align(Alignment.Center)
            )
        }

        Spacer(Modifier.weight(1f))

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = stringResource(state.instructionTextResId),
                textAlign = TextAlign.Center,
                style = instructionStyle,
            )
            // This fixed 24dp gap between the instruction and the button is not weighted, so it
            // keeps its size on any screen height.
            Spacer(modifier = Modifier.height(24.dp))
            ThemedButton(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .semantics(mergeDescendants = true) {},
                onClick = onContinue,
                text = stringResource(state.buttonTextResId)
            )
        }

        Spacer(Modifier.weight(0.4f))
    }
}

@Preview
@Composable
private fun PreviewSelfieTutorialScreenLight() {
    AppTheme(DisplayMode.LIGHT) {
        // The previews use no-op callbacks and dismissible true, so both back and close controls
        // appear.
        SelfieTutorialScreen(SelfieTutorialUiState(), {}, {}, true)
    }
}

@Preview
@Composable
private fun PreviewSelfieTutorialScreenDark() {
    AppTheme(DisplayMode.DARK) {
        SelfieTutorialScreen(SelfieTutorialUiState(), {}, {}, true)
    }
}
