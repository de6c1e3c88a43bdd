/*
 * Shows a full-screen prompt asking the user to enable a permission in system settings, with a
 * warning icon, a title and explanatory text from the camera open-setting string resources, a quit
 * button and an open-settings button. The content composable holds no state of its own and reports
 * every tap only as a PermissionOnboardingEvent through onEvent, leaving navigation to the caller.
 * PermissionOpenSettingsScreenNew reads the view model's state and passes only its showCloseButton
 * flag down. Two previews render the content in the light and dark themes.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeCloseButton
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import com.telrofen.welcome_sdk.views.LoadingViews
import com.telrofen.welcome_sdk.views.composables.ThemedButton

@SuppressLint("ComposeModifierMissing")
@Composable
internal fun OpenSettingsContent(
    showCloseButton: Boolean,
    onEvent: (PermissionOnboardingEvent) -> Unit
)
{
    // The Box lets the close button overlay the column; because it is declared after the column,
    // it draws on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.surfaceNeutralLight)
    ) {

        // systemBarsPadding keeps the content clear of the status and navigation bars before the
        // fixed side and top padding is added.
        Column(
            Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .padding(start = 24.dp, end = 24.dp, top = 70.dp)
                .background(AppTheme.colors.surfaceNeutralLight)
        ) {

            // A null contentDescription marks the icon as decorative for accessibility services,
            // and the tint recolours it from the theme.
            Image(
                painter = painterResource(R.drawable.onboard_sdk_results_status_warn),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(AppTheme.colors.iconWarning)
            )

            Text(
                stringResource(R.string.onboard_sdk_permission_open_setting_camera_title),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center
            )

            Text(
                stringResource(R.string.onboard_sdk_permission_open_setting_camera_subtitle),
                modifier = Modifier.padding(vertical = 16.dp),
                style = AppTheme.typography.body,
                textAlign = TextAlign.Start
            )

            // This spacer and the 0.25f spacer at the bottom split the leftover height 4:1, which
            // pushes the buttons low on the screen; for example, 500 dp left over gives 400 dp
            // above the buttons and 100 dp below them.
            Spacer(Modifier.weight(1f))

            // The click lambda and the label resource are passed positionally after the modifier,
            // and this button sends the same quit event as the close button.
            LoadingViews.instance.showButton(
                modifier = Modifier
                    .padding(
                        top = 14.dp,
                        bottom = 14.dp
                    )
                    .align(Alignment.CenterHorizontally), {

                    onEvent(PermissionOnboardingEvent.OnOpenSettingScreenQuitClicked)
                }, R.string.onboard_sdk_permission_quit
            )

            // This button only emits OnOpenSystemSettingsClicked, so actually opening the settings
            // screen is left to the onEvent handler.
            ThemedButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = {
                    onEvent(PermissionOnboardingEvent.OnOpenSystemSettingsClicked)
                },
                text = stringResource(R.string.onboard_sdk_permission_open_setting_action)
            )

            Spacer(Modifier.weight(0.25f))
        }

        // The close button appears only when the state asks for it and, when tapped, sends the
        // same quit event as the quit button.
        if (showCloseButton) {
            IncodeCloseButton(
                onClick = {
                    onEvent(PermissionOnboardingEvent.OnOpenSettingScreenQuitClicked)
                },
            )
        }
    }


}

@Composable
fun PermissionOpenSettingsScreenNew(
    model: PermissionViewModel,
    onEvent: (PermissionOnboardingEvent) -> Unit
) {
    // Collection follows the lifecycle and pauses while the screen is not active, and reading
    // state.value recomposes the screen whenever the flag changes.
    val state = model.state.collectAsStateWithLifecycle()

    OpenSettingsContent(
        state.value.showCloseButton,
        onEvent
    )

}

/**
 * The preview shows the close button and ignores all events.
 */
@Preview
@Composable
private fun PreviewPermissionOpenSettingsBlockContentLight() {
    AppTheme(mode = DisplayMode.LIGHT) {
        OpenSettingsContent(
            true,
            {}
        )
    }
}

@Preview
@Composable
private fun PreviewPermissionOpenSettingsBlockContentDark() {
    AppTheme(mode = DisplayMode.DARK) {
        OpenSettingsContent(
            true,
            {}
        )
    }
}
