/*
 * Renders the age-assurance tutorial step of ID capture inside a ModuleSection that supplies the
 * header, the back action and the enabled flag. The screen keeps no state of its own. The button
 * click is its only call to onEventHandler, and it sends ContinueFromAgeVerificationTutorial. The
 * private row composable builds each of the three icon-and-label entries, and the preview renders
 * the screen with no-op handlers.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.ModuleSection
import com.telrofen.welcome_sdk.views.composables.ThemedButton

/**
 * onBackHandler is nullable and is passed straight to ModuleSection's onBack. onEventHandler is
 * called only from the continue button.
 */
@Composable
fun CaptureAgeVerificationTutorialScreen(
    onEventHandler: (InitIdCaptureUiEvent) -> Unit,
    onBackHandler: (() -> Unit)?,
    enabled: Boolean
) {
    ModuleSection(
        title = stringResource(id = R.string.onboard_sdk_tutorial_front_voice_over),
        onBack = onBackHandler,
        showHeader = true,
        enabled = enabled,
        content = {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // Weighted spacers distribute the free vertical space around the blocks
                Spacer(modifier = Modifier.weight(0.5f))

                Text(
                    text = stringResource(id = R.string.onboard_sdk_tutorial_age_assurance_title),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title
                )

                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(id = R.string.onboard_sdk_tutorial_age_assurance_subtitle),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body
                )

                // The weights are 0.5, 1 and 1, for 2.5 in total. With 250dp of free height, that
                // gives 50dp above the title and 100dp each before the list and before the button.
                Spacer(modifier = Modifier.weight(1f))

                // The 24dp horizontal inset applies only to the three rows, not to the heading or
                // the button.
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp)
                ) {
                    AgeVerificationTutorialItem(
                        iconRes = R.drawable.onboard_sdk_id_v2_age_assurance_id_1,
                        labelRes = R.string.onboard_sdk_tutorial_age_assurance_label_1
                    )
                    // These fixed 16dp gaps between rows stay the same at any screen height,
                    // unlike the weighted spacers around them.
                    Spacer(modifier = Modifier.height(16.dp))
                    AgeVerificationTutorialItem(
                        iconRes = R.drawable.onboard_sdk_id_v2_age_assurance_id_2,
                        labelRes = R.string.onboard_sdk_tutorial_age_assurance_label_2
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    AgeVerificationTutorialItem(
                        iconRes = R.drawable.onboard_sdk_id_v2_age_assurance_id_3,
                        labelRes = R.string.onboard_sdk_tutorial_age_assurance_label_3
                    )
                }

                Spacer(modifier = Modifier.weight(1f))

                // The 38dp top padding keeps a gap above the button even when the weighted spacer
                // above it shrinks to zero. The semantics modifier with mergeDescendants = true
                // merges the button's child nodes into one accessibility node.
                ThemedButton(
                    modifier = Modifier
                        .padding(
                            top = 38.dp,
                            bottom = 16.dp
                        )
                        .semantics(mergeDescendants = true) {},
                    onClick = {
                        onEventHandler(InitIdCaptureUiEvent.ContinueFromAgeVerificationTutorial)
                    },
                    text = stringResource(id = R.string.onboard_sdk_tutorial_age_assurance_btn_continue)
                )
            }
        }
    )
}

/**
 * Both parameters are resource IDs: a drawable and a string. They are resolved with
 * painterResource and stringResource in the current composition.
 */
@Composable
private fun AgeVerificationTutorialItem(iconRes: Int, labelRes: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription marks the icon as decorative for accessibility, so only the
        // label next to it is announced.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(16.dp))

        // Label Text
        Text(
            text = stringResource(id = labelRes),
            textAlign = TextAlign.Start,
            style = AppTheme.typography.label
        )
    }
}

@Preview
@Composable
private fun PreviewCaptureAgeVerificationTutorialScreen() {
    // The empty lambdas and enabled = true let the preview render without a real event handler or
    // back handler.
    CaptureAgeVerificationTutorialScreen(
        onEventHandler = { event -> },
        onBackHandler = { },
        enabled = true
    )
}
