package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.telrofen.welcome_sdk.AppResources
import com.telrofen.welcome_sdk.commons.extensions.conditional
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.id_capture.CaptureGuidelineSpecs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.InfoModel
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * The ID capture screen for [state]: the camera ([mediaView]) or the photo taken (blurred where the configs say),
 * the frame that the document is to fill (coloured by the hint's kind), the close and help buttons, the hint or
 * error, the countdown, the check's progress and the buttons of the step; each tap goes to [onUiEvent].
 */
@Composable
fun CaptureScreenContent(
    state: CaptureUiState,
    captureUIConfigs: CaptureUIConfigs,
    onUiEvent: (IdCaptureUiEvent) -> Unit,
    mediaView: View,
) {
    val colors = AppTheme.colors
    BoxWithConstraints(Modifier.fillMaxSize().background(colors.surfaceNeutralDark)) {
        val preview = state.previewImage
        if (state.showAsPreviewImage && preview != null) {
            Image(
                preview, null,
                Modifier.fillMaxSize().conditional(captureUIConfigs.showImageAsBlurred) { blur(16.dp) },
                contentScale = ContentScale.Crop,
            )
        } else if (state.showCameraPreview) {
            AndroidView(factory = { mediaView }, modifier = Modifier.fillMaxSize())
        }
        val previewSize = with(LocalDensity.current) { Size(maxWidth.toPx(), maxHeight.toPx()) }
        val frame = CaptureGuidelineSpecs.deriveCaptureGuidelineSize(state.captureFrameSpec, previewSize)
        val frameColor = when (state.infoModel?.infoType) {
            InfoModel.InfoModelType.SUCCESS -> colors.borderPositive
            InfoModel.InfoModelType.ERROR -> colors.borderNegative
            null -> colors.borderSecondary
            else -> colors.borderWarning
        }
        Canvas(Modifier.fillMaxSize()) {
            drawRoundRect(
                frameColor, Offset(frame.left, frame.top), frame.size, CornerRadius(12.dp.toPx()),
                style = Stroke(3.dp.toPx()),
            )
        }
        Row(Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(8.dp), Arrangement.SpaceBetween) {
            if (captureUIConfigs.canShowCloseButton) {
                IncodeCloseButton(onClick = { onUiEvent(IdCaptureUiEvent.CloseClicked) })
            }
            IncodeHelpButton(onClick = { onUiEvent(IdCaptureUiEvent.HelpClicked) })
        }
        Column(
            Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            state.shooterCounterValue?.let { Text("$it", style = AppTheme.typography.displayL, color = colors.textInvert) }
            state.infoModel?.let { info ->
                Text(stringResource(info.mainText), style = AppTheme.typography.instruction, color = colors.textInvert)
                info.subText?.let { Text(stringResource(it), style = AppTheme.typography.bodyText, color = colors.textInvert) }
            }
            state.analyzingDocumentModel?.let {
                LinearProgressIndicator(progress = { it.progress }, modifier = Modifier.fillMaxWidth().padding(top = 12.dp))
            }
            if (state.showLoader) CircularProgressIndicator(Modifier.padding(top = 12.dp))
            CaptureButtons(state, onUiEvent)
        }
    }
}

/** The buttons of the step: take the photo by hand, keep or retake the photo, try again after an error. */
@Composable
private fun CaptureButtons(state: CaptureUiState, onUiEvent: (IdCaptureUiEvent) -> Unit) {
    val modifier = Modifier.fillMaxWidth().padding(top = 12.dp)
    when {
        state.descriptor == CaptureUiState.Descriptor.ReviewPhoto -> {
            Button({ onUiEvent(IdCaptureUiEvent.ReviewPhotoContinueClicked) }, modifier) {
                Text(stringResource(AppResources.string.onboard_sdk_btn_continue))
            }
            OutlinedButton({ onUiEvent(IdCaptureUiEvent.RetakeScanClicked) }, modifier) {
                Text(stringResource(AppResources.string.onboard_sdk_try_again))
            }
        }
        state.descriptor == CaptureUiState.Descriptor.ErrorThereWasAProblem && state.attemptsRemaining != 0 ->
            Button({ onUiEvent(IdCaptureUiEvent.RetryClicked) }, modifier) {
                Text(stringResource(AppResources.string.onboard_sdk_try_again))
            }
        state.bottomButton == CaptureUiState.BottomButton.ManualCapture ->
            Button({ onUiEvent(IdCaptureUiEvent.ManualCaptureClicked) }, modifier) {
                Text(stringResource(AppResources.string.onboard_sdk_id_capture_help_manual_photo_button_text))
            }
    }
}
