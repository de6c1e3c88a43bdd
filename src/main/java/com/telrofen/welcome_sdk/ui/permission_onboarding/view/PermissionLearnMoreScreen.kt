/*
 * Shows a permission explanation screen with a warning icon, a title, a list of icon and text
 * rationale rows, and two action buttons. The public entry reads the view model's state and passes
 * only the close-button flag down to a stateless content composable. Every user action is reported
 * through the single event callback and never handled here: quitting and closing both send the
 * same quit event, and allowing sends a separate event. Two previews render the content in light
 * and dark themes.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeCloseButton
import com.telrofen.welcome_sdk.ui.permission_onboarding.event.PermissionOnboardingEvent
import com.telrofen.welcome_sdk.ui.permission_onboarding.viewmodel.PermissionViewModel
import com.telrofen.welcome_sdk.views.LoadingViews
import com.telrofen.welcome_sdk.views.composables.ThemedButton

/**
 * Each pair gives a drawable and a string resource, and both are drawn in list order as one row
 * below the title.
 */
private val rationaleItems = listOf(
    ImageText(R.drawable.onboard_sdk_camera_badge, R.string.onboard_sdk_permission_rationale_p1),
    ImageText(R.drawable.onboard_sdk_bank_card_badge, R.string.onboard_sdk_permission_rationale_p2),
    ImageText(R.drawable.onboard_sdk_check_badge, R.string.onboard_sdk_permission_rationale_p4),
)

@Composable
fun PermissionLearnMoreScreenNew(model: PermissionViewModel, function: (PermissionOnboardingEvent) -> Unit) {
    // Collecting with lifecycle awareness stops updates while the screen is below the started
    // state, and recomposes the content whenever the emitted state changes.
    PermissionLearnMoreContent(model.state.collectAsStateWithLifecycle().value.showCloseButton, function)
}

/**
 * Stateless, so it can be previewed without a view model; callers supply the close flag and the
 * event sink.
 */
@Composable
private fun PermissionLearnMoreContent(showCloseButton: Boolean, function: (PermissionOnboardingEvent) -> Unit) {
    Box(
        modifier = Modifier.background(AppTheme.colors.surfaceNeutralLight, RectangleShape),
        contentAlignment = Alignment.TopCenter
    ) {

        // The top padding applies inside the system-bar insets, so the 70dp gap starts below the
        // status bar.
        Column(
            Modifier.fillMaxSize()
                .systemBarsPadding()
                .padding(top = 70.dp, start = 24.dp, end = 24.dp)
                .background(AppTheme.colors.surfaceNeutralLight, RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Aligned to the end edge rather than centred like the rest of the column.
            Image(
                painter = painterResource(R.drawable.onboard_sdk_results_status_warn),
                contentDescription = null,
                modifier = Modifier.size(32.dp).align(Alignment.End),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(AppTheme.colors.iconWarning)
            )
            Text(
                text = stringResource(R.string.onboard_sdk_permission_intro_title),
                style = AppTheme.typography.title,
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp).fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
            rationaleItems.forEach { item ->
                Row(
                    Modifier.padding(top = 16.dp, bottom = 16.dp).align(Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The badge is tinted with the theme's secondary icon colour, so it follows
                    // light and dark modes.
                    Image(
                        painter = painterResource(item.image),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 8.dp),
                        colorFilter = ColorFilter.tint(AppTheme.colors.iconSecondary),
                    )
                    Text(
                        text = stringResource(item.text),
                        style = AppTheme.typography.body,
                    )
                }
            }
            // This spacer and the one below split the leftover height 1 to 0.25, pushing the
            // buttons low; with 100dp free, 80dp goes above the buttons and 20dp below.
            Spacer(Modifier.weight(1f))
            // The quit action is built through the shared loading views instance rather than the
            // themed button used for allow.
            LoadingViews.instance.showButton(
                Modifier.padding(top = 14.dp, bottom = 14.dp).align(Alignment.End),
                { function(PermissionOnboardingEvent.OnLearnMoreQuitClicked) },
                R.string.onboard_sdk_permission_quit,
            )
            ThemedButton(Modifier.align(Alignment.End), { function(PermissionOnboardingEvent.OnLearnMoreAllowPermissionClicked) }, stringResource(R.string.onboard_sdk_permission_allow))
            Spacer(Modifier.weight(0.25f))
        }
        // Declared after the column inside the box, so it draws on top of the column's content; it
        // sends the same quit event as the quit button.
        if (showCloseButton) {
            IncodeCloseButton { function(PermissionOnboardingEvent.OnLearnMoreQuitClicked) }
        }
    }
}

@Preview
@Composable
private fun PreviewPermissionRationaleContentLight() {
    AppTheme(DisplayMode.LIGHT) {
        // The close flag is true here so the preview shows the overlay button, and the empty
        // callback ignores every event.
        PermissionLearnMoreContent(showCloseButton = true) {}
    }
}

@Preview
@Composable
private fun PreviewPermissionRationaleContentDark() {
    AppTheme(DisplayMode.DARK) {
        PermissionLearnMoreContent(showCloseButton = true) {}
    }
}
