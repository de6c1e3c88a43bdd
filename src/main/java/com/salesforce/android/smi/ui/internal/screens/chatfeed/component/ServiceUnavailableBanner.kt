/*
 * Renders a full-width status strip for the chat feed that reports network connection changes or
 * that the service is outside business hours. ServiceUnavailableBanner decides whether the strip
 * is shown and animates it in and out, and Banner picks its text, background and icon. Network
 * state takes precedence over business hours. The caller passes the current network indicator
 * state and business-hours flag to the outer function, which forwards them unchanged to Banner.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager.NetworkIndicatorState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
fun ServiceUnavailableBanner(
    networkIndicatorState: NetworkIndicatorState,
    isWithinBusinessHours: Boolean,
) {
    // The enter slide starts at offset 0, so the strip appears by expanding downward from its top
    // edge while fading in, rather than by moving in from off-screen.
    AnimatedVisibility(
        visible = isWithinBusinessHours.not() || networkIndicatorState != NetworkIndicatorState.None, // visible when either network state is not none or outside the business hours
        enter = slideInVertically(initialOffsetY = { 0 }) + expandVertically(expandFrom = Alignment.Top) + fadeIn(),
        exit = slideOutVertically() + shrinkVertically() + fadeOut(),
    ) {
        // Banner makes its own priority choice. If the strip is visible but no branch in Banner
        // matches, nothing is drawn inside the animated container.
        Banner(networkIndicatorState, isWithinBusinessHours)
    }
}

/**
 * Chooses one set of banner resources by checking Connected, then Disconnected, then business
 * hours, and returns without emitting any UI when none applies. For example, Disconnected outside
 * business hours shows the reconnecting text with the connection icon, not the business-hours
 * message.
 */
@Composable
fun Banner(
    state: NetworkIndicatorState,
    isWithinBusinessHours: Boolean,
) {
    // highest priority for displaying banner is network connectivity issues
    val resources =
        when {
            // Connected is the only case that uses the success color instead of the shared banner
            // background.
            state == NetworkIndicatorState.Connected ->
                BannerResources(
                    text = stringResource(R.string.smi_network_status_connected),
                    backGroundColor = MaterialTheme.branding.common.success,
                    icon = MaterialTheme.icons.bannerConnection,
                )
            state == NetworkIndicatorState.Disconnected ->
                BannerResources(
                    text = stringResource(R.string.smi_network_status_reconnecting),
                    backGroundColor = MaterialTheme.branding.chatFeed.bannerBackground,
                    icon = MaterialTheme.icons.bannerConnection,
                )
            // Reached only when the network state is neither Connected nor Disconnected.
            isWithinBusinessHours.not() ->
                BannerResources(
                    text = stringResource(R.string.smi_business_hours_outside),
                    backGroundColor = MaterialTheme.branding.chatFeed.bannerBackground,
                    icon = MaterialTheme.icons.bannerBusinessHours,
                )
            else -> null
        }
    // Display the banner only if there is a valid reason
    resources?.let {
        // Merging descendants makes screen readers read the icon and text as one element. This is
        // why the icon can pass a null content description and let the text carry the meaning.
        val modifiers =
            Modifier
                .fillMaxWidth()
                .background(resources.backGroundColor)
                .semantics(mergeDescendants = true) {} // icon and text are exposed as one semantics node
        val iconSize = SMIDimens.Icon.dp32
        Row(
            modifier = modifiers,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Size is applied before padding, so the start padding is taken out of the icon's
            // fixed square instead of being added around it.
            Icon(
                painter = resources.icon,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(iconSize)
                        .padding(start = SMIDimens.Padding.dp12),
                tint = MaterialTheme.branding.chatFeed.bannerText.tintable(resources.icon),
            )
            // The same bannerText color also drives the icon tint, which keeps the icon and label
            // matched on either background.
            Text(
                text = resources.text,
                modifier = Modifier.wrapContentWidth().padding(SMIDimens.Padding.dp12),
                color = MaterialTheme.branding.chatFeed.bannerText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

// ----- Previews -----

@ExcludeFromJacocoGeneratedReport
@Preview(
    showBackground = true,
    name = "SendBox Preview day",
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Composable
private fun ServiceUnavailableBannerBusinessHoursPreview() {
    // Calling Banner directly skips the visibility animation, so all three cases render at once
    // under the theme.
    SMITheme {
        Column {
            // None with business hours off shows the business-hours banner. The next two rows show
            // that network states override it even outside business hours.
            Banner(NetworkIndicatorState.None, false)
            Banner(NetworkIndicatorState.Disconnected, false)
            Banner(NetworkIndicatorState.Connected, false)
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "ServiceUnavailableBanner. Connected",
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    showBackground = true,
)
@Composable
private fun ServiceUnavailableBannerConnectedPreview() {
    SMITheme {
        // Connected within business hours still shows a banner, because the network check comes
        // before the business-hours check.
        Banner(NetworkIndicatorState.Connected, true)
    }
}

/**
 * Uses night mode to preview the reconnecting banner colors on the dark theme.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "ServiceUnavailableBanner. Disconnected",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true,
)
@Composable
private fun ServiceUnavailableBannerDisconnectedPreview() {
    SMITheme {
        Banner(NetworkIndicatorState.Disconnected, true)
    }
}
