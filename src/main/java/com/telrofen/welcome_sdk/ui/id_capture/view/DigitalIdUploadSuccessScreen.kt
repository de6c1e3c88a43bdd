/*
 * Shows a success screen for a digital ID upload: a header with a success icon and messages, a
 * bordered preview of the uploaded document, and a continue button. DigitalIdUploadSuccessScreen
 * lays these out inside ScreenScaffold and passes the back action to it. A button press is
 * reported to the caller through onEvent as ContinueFromDigitalIdSuccess. HeaderInfo draws the
 * icon, the title and an optional subtitle, and picks their text styles through titleStyle and
 * subtitleStyle based on isDark. No composable here keeps state of its own.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.net.Uri
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.theme.ColorSchemeLocal
import com.telrofen.welcome_sdk.ui.id_capture.StatusColor
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.ScreenScaffold
import com.telrofen.welcome_sdk.views.composables.ThemedButton

@Composable
internal fun DigitalIdUploadSuccessScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onBack: (() -> Unit)?,
    dragBackEnabled: Boolean,
    documentUri: Uri?,
) {
    // Arguments are passed by position, so if ScreenScaffold's parameters were reordered their
    // meaning could change without a compile error where the types match, as with the two
    // Booleans.
    ScreenScaffold(
        Modifier.background(AppTheme.colorScheme.surfaceNeutralLight),
        stringResource(AppResources.string.onboard_sdk_tutorial_front_voice_over),
        onBack,
        true,
        dragBackEnabled,
    ) {
        Column(
            modifier = Modifier.fillMaxSize().align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This weight and the 2f weight below split the spare height 1:2, so the content sits
            // high on the screen. For example, 300dp of spare height gives 100dp above the header
            // and 200dp below the preview.
            Spacer(modifier = Modifier.weight(1f))
            HeaderInfo(
                title = stringResource(AppResources.string.onboard_sdk_id_capture_successfully_processed),
                subtitle = stringResource(AppResources.string.onboard_sdk_digital_id_lets_continue),
                image = AppResources.drawable.onboard_sdk_is_success_oval,
                imageTint = StatusColor.SUCCESS.toIconColor(),
                isDark = false,
            )
            Spacer(modifier = Modifier.height(40.dp))
            Box(
                modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                val colorScheme = ColorSchemeLocal.current
                // The preview has a fixed 164 by 240dp size, so the screen layout does not depend
                // on the document's own proportions.
                val previewWidth = 164.dp
                val previewHeight = 240.dp
                val docPreviewShape = RoundedCornerShape(8.dp)
                // Clip comes before border and both use the same shape, so the document content
                // and the 4dp border share the 8dp rounded corners; documentUri is nullable and
                // handed on unchanged.
                PdfPreviewWithFallback(
                    documentUri,
                    modifier =
                        Modifier
                            .size(width = previewWidth, height = previewHeight)
                            .clip(docPreviewShape)
                            .border(4.dp, colorScheme.borderPositive, docPreviewShape),
                )
            }
            Spacer(modifier = Modifier.weight(2f))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(38.dp))
                // With mergeDescendants, the button and its text form a single accessibility node,
                // so screen readers announce them as one item.
                ThemedButton(
                    onClick = { onEvent(InitIdCaptureUiEvent.ContinueFromDigitalIdSuccess) },
                    text = stringResource(AppResources.string.onboard_sdk_btn_continue),
                    modifier = Modifier.padding(bottom = 16.dp).semantics(mergeDescendants = true) {},
                )
            }
        }
    }
}

@Composable
internal fun HeaderInfo(
    title: String,
    subtitle: String?,
    image: Int?,
    imageTint: Color?,
    isDark: Boolean,
) {
    Column(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // With an image, the header starts with 50dp of icon space (32dp height plus 18dp bottom
        // padding). Without one, a 60dp spacer takes its place, so the title starts at a similar
        // height either way.
        if (image != null) {
            Image(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 18.dp).fillMaxWidth().height(32.dp),
                colorFilter = imageTint?.let { ColorFilter.tint(it) },
            )
        } else {
            Spacer(Modifier.height(60.dp))
        }
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().semantics { liveRegion = LiveRegionMode.Assertive },
            style = titleStyle(isDark = isDark),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
        )
        // When subtitle is null, both the 12dp gap and the second Text are skipped.
        subtitle?.let {
            Spacer(Modifier.height(12.dp))
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                style = subtitleStyle(isDark = isDark),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewDigitalIdUploadSuccessScreen() {
    // Uri.EMPTY gives the preview a non-null document address without pointing at a real file.
    DigitalIdUploadSuccessScreen(onBack = {}, onEvent = {}, dragBackEnabled = true, documentUri = Uri.EMPTY)
}

@Composable
private fun titleStyle(isDark: Boolean): TextStyle =
    if (isDark) {
        // In dark mode the displayL style is kept and only its color is replaced with gray0; in
        // light mode the theme's own color is used.
        AppTheme.typography.displayL.copy(color = AppTheme.palette.gray0)
    } else {
        AppTheme.typography.displayL
    }

@Composable
private fun subtitleStyle(isDark: Boolean): TextStyle =
    if (isDark) {
        // The two branches differ in size as well as color: dark mode uses bodyL recolored to
        // gray300, while light mode uses bodyXl as it is.
        AppTheme.typography.bodyL.copy(color = AppTheme.palette.gray300)
    } else {
        AppTheme.typography.bodyXl
    }
