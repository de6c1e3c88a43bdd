/*
 * Shows the error screen for a rejected uploaded ID document: an error header, a red-bordered
 * preview of the uploaded file, and a button to scan the ID instead. The caller supplies the event
 * sink, the retry callback, the file uri and the retry flag, and the screen keeps no state of its
 * own.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.commons.theme.ColorSchemeLocal
import com.telrofen.welcome_sdk.ui.id_capture.StatusColor
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent
import com.telrofen.welcome_sdk.views.ModuleSection
import com.telrofen.welcome_sdk.views.composables.ThemedButton

/**
 * onRetry is nullable and, with showRetry, is forwarded unchanged to ModuleSection; the main
 * button never calls it and sends an event through onEvent instead.
 */
@Suppress("FunctionNaming")
@Composable
internal fun DigitalIdUploadErrorScreen(
    onEvent: (InitIdCaptureUiEvent) -> Unit,
    onRetry: (() -> Unit)?,
    uri: Uri?,
    showRetry: Boolean,
) {
    ModuleSection(
        modifier = Modifier.background(AppTheme.colors.surfaceNeutralLight),
        title = stringResource(id = AppResources.string.onboard_sdk_tutorial_front_voice_over),
        onRetry = onRetry,
        true,
        showRetry,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Together with the weight 2 spacer below, this splits spare height one to two. With
            // 300dp spare, 100dp go above the header and 200dp below the preview, so the content
            // sits above centre.
            Spacer(modifier = Modifier.weight(1f))
            // The header icon takes its tint from StatusColor.ERROR, matching the negative border
            // colour on the preview frame.
            HeaderInfo(
                title = stringResource(AppResources.string.onboard_sdk_validation_id_type_unacceptable),
                text = stringResource(AppResources.string.onboard_sdk_validation_id_type_unacceptable_hint),
                iconResId = AppResources.drawable.onboard_sdk_id_capture_fail_neutral,
                iconColor = StatusColor.ERROR.toIconColor(),
                false
            )
            Spacer(modifier = Modifier.height(40.dp))
            Box(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The clip comes before the border, so the preview and the border drawn after it
                // share the same 8dp rounded outline.
                val frameModifier = Modifier
                    .size(164.dp, 240.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .border(
                        width = 4.dp,
                        color = ColorSchemeLocal.current.borderNegative,
                        shape = RoundedCornerShape(8.dp)
                    )

                // The nullable uri is passed on unchanged, so this screen does no check of its own
                // on a missing file.
                PdfPreviewWithFallback(
                    uri = uri,
                    modifier = frameModifier
                )
            }

            Spacer(modifier = Modifier.weight(2f))
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(38.dp))
                // The empty semantics block with mergeDescendants makes accessibility services
                // read the button and its label as one node.
                ThemedButton(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .semantics(mergeDescendants = true) { },
                    text = stringResource(AppResources.string.onboard_sdk_validation_error_button_text),
                    onClick = {
                        onEvent(InitIdCaptureUiEvent.ScanIdFromUploadError)
                    }
                )
            }
        }
    }
}

/**
 * The preview uses Uri.EMPTY and no-op callbacks with showRetry true, so it renders the retry
 * variant without a real file.
 */
@Preview
@Composable
private fun PreviewDigitalIdUploadErrorScreen() {
    DigitalIdUploadErrorScreen(
        onEvent = {},
        onRetry = {},
        uri = Uri.EMPTY,
        showRetry = true,
    )
}
