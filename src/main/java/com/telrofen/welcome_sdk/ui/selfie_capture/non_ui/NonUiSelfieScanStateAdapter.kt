/*
 * Turns each SelfieScanUiState into calls on NonUiSelfieScanListener, choosing the calls by the
 * state's descriptor. The Processing state reads the current capture candidates from the
 * dependency provider's repository. The Success and Error states are reported as upload-finished
 * and scan-completed events. Realtime feedback is passed through unchanged.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.non_ui

import android.graphics.Bitmap

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.ui.selfie_capture.di.SelfieScanDependencyProvider
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState.Descriptor.Error
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState.Descriptor.ManualCapture
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState.Descriptor.Processing
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState.Descriptor.RealtimeFeedback
import com.telrofen.welcome_sdk.ui.selfie_capture.state.SelfieScanUiState.Descriptor.Success

import logging.AppLogger

/**
 * A bridge between [SelfieScanUiState] and [NonUiSelfieScanListener],
 * reading the captured images from the selfie capture repository.
 */
@Keep
internal class NonUiSelfieScanStateAdapter(
    private val listener: NonUiSelfieScanListener,
    private val provider: SelfieScanDependencyProvider
) {
    /**
     * Every branch yields Unit, and any descriptor not matched here falls to else and triggers no
     * callback.
     */
    fun adapt(uiState: SelfieScanUiState) = when (uiState.descriptor) {
        Processing -> publishCapturedFace()
        Success -> {
            // The listener hears that uploading finished before it hears that the scan completed.
            listener.onUploadingFinished()
            listener.onSelfieScanCompleted()
        }
        ManualCapture -> listener.onSwitchToManualCapture()
        Error -> {
            // Only a terminal cause ends the scan with that exception. A non-terminal or missing
            // cause is reported as uploading finished with that cause, which may be null.
            val exception = uiState.errorModel?.cause
                ?.takeIf { it.isTerminal() }
            if (exception != null) {
                listener.onSelfieScanCompleted(exception)
            } else {
                listener.onUploadingFinished(
                    uiState.errorModel?.cause
                )
            }
        }
        RealtimeFeedback -> handleRealtimeFeedback(uiState.realtimeFeedback)
        else -> Unit
    }

    /**
     * A null feedback is only logged. GetReady first fires onFaceDetected and is then forwarded
     * like every other value.
     */
    private fun handleRealtimeFeedback(realtimeFeedback: SelfieScanRealtimeFeedback?) {
        if (realtimeFeedback != null) {
            if (realtimeFeedback == SelfieScanRealtimeFeedback.GetReady) {
                listener.onFaceDetected()
            }
            listener.onRealtimeFeedback(realtimeFeedback)
        } else {
            AppLogger.e("Feedback type not provided.")
        }
    }

    private fun publishCapturedFace() {
        // The auto candidate is preferred, but if it or its cropped bitmap is null, the manual
        // candidate is used. Both arguments can be null when neither candidate exists.
        val faceCrop: Bitmap? = provider.selfieCaptureRepository.autoCaptureCandidate?.croppedBitmap
            ?: provider.selfieCaptureRepository.manualCaptureCandidate
        val originalPhoto: Bitmap? = provider.selfieCaptureRepository.autoCaptureCandidate
            ?.bitmap ?: provider.selfieCaptureRepository.manualCaptureCandidate
        listener.onFaceCaptured(faceCrop, originalPhoto)
    }
}
