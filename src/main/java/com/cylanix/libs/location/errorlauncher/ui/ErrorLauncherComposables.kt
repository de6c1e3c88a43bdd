/*
 * Renders the geolocation error flow as full-screen Compose layouts. ErrorScreen applies the
 * branding theme, and ErrorStateContent picks one dialog for the current GeolocationErrorType.
 * Each dialog fills the shared ErrorDialogContent frame with a title, an illustration, an optional
 * troubleshooter list and a bottom sheet whose primary button comes from an ErrorHeaderSlot. The
 * dialogs themselves take only plain lambdas. ErrorStateContent and ErrorStateBranch wrap every
 * tap into an ErrorLauncherAction for the caller to handle, so no composable here changes state
 * itself.
 */
package com.cylanix.libs.location.errorlauncher.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ErrorLauncherButton
import ui.button.ButtonStyle
import buttonstyle.primary
import buttonstyle.secondary
import com.cylanix.libs.location.errorlauncher.R
import app.compose.ThemeTokens
import app.geolocation.result.GenericRejection
import app.geolocation.result.GeolocationError
import app.geolocation.result.GeolocationErrorType
import app.geolocation.result.RestrictedAccount
import loading.ErrorLauncherProgress
import theme.AppTheme

/**
 * Start-aligned body text. Padding is applied before fillMaxWidth, so the medium start and top
 * insets sit outside the text, which then takes the remaining width.
 */
@Composable
fun TitleText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier
            .padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium)
            .fillMaxWidth(),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Start,
        style = AppTheme.typography.body
    )
}

/**
 * Because modifier comes first and has a default, callers that omit it must pass text as a named
 * argument. Only a medium top inset is applied, so no horizontal indent is added.
 */
@Composable
fun DescriptionText(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier
            .padding(top = AppTheme.spacing.medium)
            .fillMaxWidth(),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Start,
        style = AppTheme.typography.subtitle
    )
}

/**
 * Centered headline with large padding on every side, used as the title of each dialog built by
 * ErrorDialogContent.
 */
@Composable
fun SubtitleText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier
            .padding(AppTheme.spacing.large)
            .fillMaxWidth(),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.headline
    )
}

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // The empty clickable consumes pointer events across the whole box, so taps while loading do
    // not reach elements drawn beneath this indicator.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable { },
        contentAlignment = Alignment.Center
    ) {
        ErrorLauncherProgress()
    }
}

/**
 * The primary button comes from the slot type: TryAgain, CustomerSupport or GoToSettings each
 * renders its labeled button wired to the slot's onClick. The sheet is drawn on the theme surface
 * color.
 */
@Composable
fun BottomActionSheet(
    bottomAction: ErrorHeaderSlot,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(AppTheme.colors.surface),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (bottomAction) {
            is TryAgain -> RetryContent(bottomAction.onClick)
            is CustomerSupport -> CustomerSupportContent(bottomAction.onClick)
            is GoToSettings -> GoToSettingsContent(bottomAction.onClick)
        }
        // Dismiss is always added below the slot button, whatever the slot type. It uses the
        // secondary style and the same 44 dp height as TextActionButton, so both buttons line up.
        ErrorLauncherButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing.medium)
                .height(44.dp),
            style = ButtonStyle.secondary,
            onClick = { onDismiss() },
            text = "Dismiss"
        )
    }
}

/**
 * Full-width primary button with no bottom padding, so it sits directly above the Dismiss button,
 * whose own padding provides the gap between them.
 */
@Composable
fun TextActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ErrorLauncherButton(
        text = text,
        onClick = onClick,
        style = ButtonStyle.primary,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.spacing.medium,
                top = AppTheme.spacing.medium,
                end = AppTheme.spacing.medium
            )
            .height(44.dp)
    )
}

@Composable
fun ErrorIllustration(modifier: Modifier = Modifier, @DrawableRes iconRes: Int) {
    // Size is set before padding, so the image is drawn in 214 dp by (144 dp minus the medium
    // spacing). The null contentDescription marks it as decorative for accessibility services.
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier
            .size(width = 214.dp, height = 144.dp)
            .padding(bottom = AppTheme.spacing.medium)
    )
}

@Composable
fun ErrorStateContent(
    state: GeolocationErrorType,
    action: (ErrorLauncherAction) -> Unit
) {
    // Each error type maps to one layout. Generic offers Retry only while canRetry is true;
    // ContactSupport and LocationSettingsDisabled never offer Retry; a rejection with steps goes
    // to ErrorStateBranch.
    when (state) {
        // Every branch turns dialog callbacks into ErrorLauncherAction values. Dismiss always maps
        // to OnDismissClicked, and support always maps to ContactSupportClicked, whichever layout
        // is shown.
        GeolocationErrorType.LocationSettingsDisabled -> GoToSettingsDialog(
            onGoToSettingsClicked = { action(ErrorLauncherAction.GoToSettings) },
            onDismiss = { action(ErrorLauncherAction.OnDismissClicked) }
        )
        is GeolocationError -> ErrorStateBranch(state, action)
        GeolocationErrorType.ContactSupport -> CustomerSupportDialog(
            onCustomerSupport = { action(ErrorLauncherAction.ContactSupportClicked) },
            onDismiss = { action(ErrorLauncherAction.OnDismissClicked) }
        )
        is GeolocationErrorType.Generic -> RetryOrSupportDialog(
            enabled = state.canRetry,
            onRetry = { action(ErrorLauncherAction.Retry) },
            onCustomerSupport = { action(ErrorLauncherAction.ContactSupportClicked) },
            onDismiss = { action(ErrorLauncherAction.OnDismissClicked) }
        )
    }
}

/**
 * Both rejection kinds wrap rejection.troubleshooters in a TroubleshootersList. A GenericRejection
 * whose retry flag is false still shows its steps but swaps the Try again button for Contact
 * support.
 */
@Composable
fun ErrorStateBranch(
    state: GeolocationError,
    action: (ErrorLauncherAction) -> Unit
) {
    // A rejection shows its steps: a restricted account can only contact support.
    when (val rejection = state.getGeolocationFailure()) {
        is GenericRejection -> TroubleshooterDialog(
            troubleshooters = TroubleshootersList(rejection.troubleshooters),
            enabled = rejection.retry,
            onRetry = { action(ErrorLauncherAction.Retry) },
            onCustomerSupport = { action(ErrorLauncherAction.ContactSupportClicked) },
            onDismiss = { action(ErrorLauncherAction.OnDismissClicked) }
        )
        is RestrictedAccount -> TroubleshooterScreen(
            troubleshooters = TroubleshootersList(rejection.troubleshooters),
            onCustomerSupport = { action(ErrorLauncherAction.ContactSupportClicked) },
            onDismiss = { action(ErrorLauncherAction.OnDismissClicked) }
        )
    }
}

@Composable
fun ErrorScreen(
    state: GeolocationTroubleshooterUiState,
    action: (ErrorLauncherAction) -> Unit
) {
    // Every composable below reads AppTheme colors, so the branch is rendered in the brand's
    // palette.
    ThemeTokens.ProvideTheme(state.branding, false) {
        // The error content is always composed, and LoadingIndicator is emitted after it rather
        // than in its place, so isLoading adds an overlay without removing the dialog.
        ErrorStateContent(state.geolocationState, action)
        if (state.isLoading) LoadingIndicator()
    }
}

/**
 * Shared frame for every error dialog. The title, illustration and content lambda fill the upper
 * column, and the bottom sheet holds the actions.
 */
@Composable
fun ErrorDialogContent(
    title: String,
    @DrawableRes iconRes: Int,
    bottomAction: ErrorHeaderSlot,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.surface)
            .systemBarsPadding()
    ) {
        // weight(1f) gives this column all height left after the bottom sheet is measured, so the
        // action buttons stay pinned to the bottom edge and the body takes the rest.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .padding(horizontal = AppTheme.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SubtitleText(text = title)
            ErrorIllustration(iconRes = iconRes)
            // Runs in ColumnScope after the title and illustration. An empty lambda leaves only
            // those two above the buttons.
            content()
        }
        // The full-width Box with Alignment.Center keeps the sheet horizontally centered even when
        // it is narrower than the screen.
        Box(modifier = Modifier.fillMaxWidth()) {
            BottomActionSheet(
                bottomAction = bottomAction,
                onDismiss = onDismiss,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
fun RetryOrSupportDialog(
    enabled: Boolean,
    onRetry: () -> Unit,
    onCustomerSupport: () -> Unit,
    onDismiss: () -> Unit
) {
    // The enabled flag picks the slot: true yields TryAgain(onRetry), false yields
    // CustomerSupport(onCustomerSupport). A Generic error with canRetry = false therefore offers
    // only Contact support and Dismiss.
    ErrorDialogContent(
        title = stringResource(R.string.simple_state_description),
        iconRes = R.drawable.ic_default,
        bottomAction = if (enabled) TryAgain(onRetry)
        else CustomerSupport(onCustomerSupport),
        onDismiss = onDismiss,
        content = { }
    )
}

@Composable
fun GoToSettingsDialog(
    onGoToSettingsClicked: () -> Unit,
    onDismiss: () -> Unit
) {
    // Uses the GoToSettings slot, so the primary button label comes from
    // label_error_go_to_settings. No extra content is drawn.
    ErrorDialogContent(
        title = stringResource(id = R.string.open_location_settings_msg),
        iconRes = R.drawable.ic_troubleshooter_illustration,
        bottomAction = GoToSettings(onGoToSettingsClicked),
        onDismiss = onDismiss,
        content = { }
    )
}

@Composable
fun TroubleshooterDialog(
    troubleshooters: TroubleshootersList,
    enabled: Boolean,
    onRetry: () -> Unit,
    onCustomerSupport: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Troubleshooters are drawn in list order, one TitleWithDescription per item, between the
    // illustration and the buttons. An empty list leaves only the title and image. Retry versus
    // support follows the same enabled rule as RetryOrSupportDialog.
    ErrorDialogContent(
        title = stringResource(R.string.troubleshooter_screen_content_msg),
        iconRes = R.drawable.ic_troubleshooter_illustration,
        bottomAction = if (enabled) TryAgain(onRetry)
        else CustomerSupport(onCustomerSupport),
        onDismiss = onDismiss,
        modifier = modifier,
        content = {
            troubleshooters.items.forEach { troubleshooter ->
                TitleWithDescription(
                    title = troubleshooter.title,
                    description = troubleshooter.message
                )
            }
        }
    )
}

@Composable
fun TroubleshooterScreen(
    troubleshooters: TroubleshootersList,
    onCustomerSupport: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Same list rendering as TroubleshooterDialog but with its own title string and error icon.
    // The slot is fixed to CustomerSupport, so this layout never offers Retry.
    ErrorDialogContent(
        title = stringResource(R.string.simple_state_description_2),
        iconRes = R.drawable.ic_troubleshooter_error,
        bottomAction = CustomerSupport(onCustomerSupport),
        onDismiss = onDismiss,
        modifier = modifier,
        content = {
            troubleshooters.items.forEach { troubleshooter ->
                TitleWithDescription(
                    title = troubleshooter.title,
                    description = troubleshooter.message
                )
            }
        }
    )
}

@Composable
fun CustomerSupportDialog(
    onCustomerSupport: () -> Unit,
    onDismiss: () -> Unit
) {
    // No list and no retry: only the title, the illustration, Contact support and Dismiss.
    ErrorDialogContent(
        title = stringResource(id = R.string.troubleshooter_screen_title),
        iconRes = R.drawable.ic_troubleshooter_illustration,
        bottomAction = CustomerSupport(onCustomerSupport),
        onDismiss = onDismiss,
        content = { }
    )
}

@Composable
fun CustomerSupportContent(onClick: () -> Unit) {
    // Primary button labeled from label_error_contact_support. BottomActionSheet uses it for the
    // CustomerSupport slot.
    TextActionButton(
        text = stringResource(R.string.label_error_contact_support),
        onClick = onClick
    )
}

@Composable
fun GoToSettingsContent(onClick: () -> Unit) {
    // Primary button labeled from label_error_go_to_settings. BottomActionSheet uses it for the
    // GoToSettings slot.
    TextActionButton(
        text = stringResource(R.string.label_error_go_to_settings),
        onClick = onClick
    )
}

@Composable
fun RetryContent(onClick: () -> Unit) {
    // Primary button labeled from label_error_try_again. BottomActionSheet uses it for the
    // TryAgain slot.
    TextActionButton(
        text = stringResource(R.string.label_error_try_again),
        onClick = onClick
    )
}

/**
 * One troubleshooter step: a tip icon and title in a row, with the description on its own line
 * below, padded by the small spacing on the surface color.
 */
@Composable
fun TitleWithDescription(
    modifier: Modifier = Modifier,
    title: String,
    description: String
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .padding(AppTheme.spacing.small)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Size precedes padding, so the end inset is taken from within the 24 dp box. The
            // drawn icon is narrower than 24 dp, and the inset serves as the gap before the title.
            Icon(
                painter = painterResource(R.drawable.ic_troubleshooter_tip),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = AppTheme.spacing.xSmall),
                tint = AppTheme.colors.textPrimary
            )
            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.subtitle
            )
        }
        Text(
            text = description,
            modifier = Modifier.padding(top = AppTheme.spacing.xSmall),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
    }
}
