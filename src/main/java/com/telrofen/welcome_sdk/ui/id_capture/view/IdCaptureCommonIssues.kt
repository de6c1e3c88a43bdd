/*
 * Shows a help screen for ID capture with a question-mark header, three issue rows built from
 * fixed drawable and string resources, an optional manual-photo link and a try-again button. The
 * screen holds no state of its own: each tap is passed to the callbacks the caller supplies.
 * IssueItem draws one row, and the two previews render the screen under the light and dark themes.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.views.ModuleSection
import com.telrofen.welcome_sdk.views.composables.ThemedButton

/**
 * horizontalAlignment affects only the header column (badge and title), while the outer column
 * always centers its children. showManualPhoto defaults to false, so callers must opt in to show
 * the manual-photo link.
 */
@Composable
fun IdCaptureCommonIssuesScreen(
    onClose: () -> Unit,
    onTryAgain: () -> Unit,
    onManualPhotoClick: () -> Unit,
    showManualPhoto: Boolean = false,
    horizontalAlignment: Alignment.Horizontal
) {
    ModuleSection {
        // The close button is placed in ModuleSection ahead of the content column, so it is
        // composed before the header and rows.
        IncodeCloseButton(onClick = onClose)
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Vertical rhythm for the layout: 68dp above the header, 12dp between badge and title,
            // 40dp before the first row and 32dp between rows.
            Spacer(Modifier.height(68.dp))
            Column(
                Modifier.fillMaxWidth(),
                horizontalAlignment = horizontalAlignment,
            ) {
                // A fixed 64dp circle in the dark neutral color, with the question-mark string
                // centered in it at 40sp in the light neutral color.
                Box(
                    Modifier
                        .size(64.dp)
                        .background(AppTheme.colors.surfaceNeutralDark, CircleShape)
                ) {
                    Text(
                        text = stringResource(R.string.onboard_sdk_questionmark),
                        modifier = Modifier.align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.title.copy(
                            color = AppTheme.colors.surfaceNeutralLight,
                            fontSize = 40.sp,
                        ),
                    )
                }
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.onboard_sdk_id_capture_common_issues_title),
                    style = AppTheme.typography.heading,
                )
            }

            Spacer(Modifier.height(40.dp))
            IssueItem(
                R.drawable.onboard_sdk_id_capture_common_issues_glare,
                title = stringResource(R.string.onboard_sdk_id_capture_common_issues_glare_title),
                subtitle = stringResource(R.string.onboard_sdk_id_capture_common_issues_glare_subtitle),
            )
            Spacer(Modifier.height(32.dp))
            IssueItem(
                R.drawable.onboard_sdk_id_capture_common_issues_blur,
                title = stringResource(R.string.onboard_sdk_id_capture_common_issues_blur_title),
                subtitle = stringResource(R.string.onboard_sdk_id_capture_common_issues_blur_subtitle),
            )
            Spacer(Modifier.height(32.dp))
            IssueItem(
                R.drawable.onboard_sdk_id_capture_common_issues_info_not_readable,
                title = stringResource(R.string.onboard_sdk_id_capture_common_issues_info_not_readable_title),
                subtitle = stringResource(R.string.onboard_sdk_id_capture_common_issues_info_not_readable_subtitle),
            )

            // The weighted spacer takes whatever height is left, so the link and button sit at the
            // bottom of the screen. This works because fillMaxSize gives the column a bounded
            // height. If the content is taller than the screen, the spacer gets no height and the
            // bottom items follow the rows directly.
            Spacer(Modifier.weight(1f))

            // When the flag is false, both the link and its 24dp spacer are left out, so only the
            // button follows the weighted spacer.
            if (showManualPhoto) {
                // The link is a clickable Text, so its tap area is only the size of the text
                // itself.
                Text(
                    text = stringResource(R.string.onboard_sdk_id_capture_help_manual_photo_button_text),
                    modifier = Modifier.clickable(onClick = onManualPhotoClick),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.link.copy(
                        color = AppTheme.colors.linkTextDefault,
                    ),
                )
                Spacer(Modifier.height(24.dp))
            }

            // The arguments are passed by position in the order modifier, click handler, label.
            // That order must match ThemedButton's parameter order.
            ThemedButton(
                Modifier.fillMaxWidth(),
                onTryAgain,
                stringResource(R.string.onboard_sdk_id_capture_common_issues_try_again_button),
            )
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Lays out a 24dp tinted icon, a 6dp gap, and then the title above the subtitle in the secondary
 * body color. Top alignment keeps the icon level with the title when the subtitle wraps onto more
 * lines. The caller's modifier is applied before fillMaxWidth.
 */
@Composable
fun IssueItem(
    iconRes: Int,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // The content description is null, so screen readers skip the icon and read only the title
        // and subtitle.
        Image(
            painterResource(iconRes),
            null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.surfaceNeutralDark)
        )
        Spacer(Modifier.width(6.dp))
        Column {
            Text(
                text = title,
                style = AppTheme.typography.title,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = subtitle,
                style = AppTheme.typography.body.copy(color = AppTheme.colors.textBodySecondary),
            )
        }
    }
}

/**
 * Both previews leave showManualPhoto at its default, so they never show the manual-photo link.
 */
@Preview
@Composable
private fun PreviewIdCaptureCommonIssuesScreenLight() {
    AppTheme(DisplayMode.LIGHT) {
        IdCaptureCommonIssuesScreen(
            onClose = {},
            onTryAgain = {},
            onManualPhotoClick = {},
            horizontalAlignment = Alignment.CenterHorizontally
        )
    }
}

@Preview
@Composable
private fun PreviewIdCaptureCommonIssuesScreenDark() {
    AppTheme(DisplayMode.DARK) {
        IdCaptureCommonIssuesScreen(
            onClose = {},
            onTryAgain = {},
            onManualPhotoClick = {},
            horizontalAlignment = Alignment.CenterHorizontally
        )
    }
}
