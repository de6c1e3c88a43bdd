/*
 * Drives selfie capture for hosts that draw their own UI, forwarding view model state to a
 * listener.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.non_ui

import androidx.annotation.Keep
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telrofen.camera.analysis.face.FaceAnalyzer
import com.telrofen.welcome_sdk.ResultPublisher
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.PermissionChecker
import com.telrofen.welcome_sdk.commons.ScreenStateHolder
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.EventTracker
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.selfie_capture.di.SelfieScanDependencyProvider
import kotlinx.coroutines.launch
import org.koin.core.Koin

/**
 * start must run first, since it builds the provider that every other method goes through. Before
 * start or after finishSelfieScan, the other methods do nothing, and isManualCaptureMode returns
 * false. The view model's state flow is collected into a NonUiSelfieScanStateAdapter, which turns
 * it into listener callbacks.
 */
@Keep
public class NonUiSelfieScanController(
    private val koin: Koin,
    public val selfieScan: SelfieScan
) {

    /**
     * Set by start and cleared by finishSelfieScan, so a null value means no session is active.
     */
    private var provider: SelfieScanDependencyProvider? = null
    private var listener: NonUiSelfieScanListener? = null

    public fun start(
        cameraPreview: PreviewView,
        lifecycleOwner: LifecycleOwner,
        listener: NonUiSelfieScanListener
    ) {
        // Without camera permission, an ERROR result is published and nothing is set up, so
        // provider and listener stay as they were.
        if (!koin.get<PermissionChecker>().isGranted(PermissionChecker.Permission.Camera)) {
            ResultPublisher.publish(
                SelfieScanResult(
                    ResultCode.ERROR,
                    IncodeException.PermissionNotGranted.CameraPermissionNotGranted()
                )
            )
            return
        }
        val screenStateHolder = ScreenStateHolder().apply {
            setScreen(ScreenName.SELFIE)
        }
        val selfieTracker = EventTracker(
            repository = koin.get(),
            screenStateHolder = screenStateHolder,
            module = Modules.SELFIE
        )
        provider = SelfieScanDependencyProvider(koin, selfieScan, selfieTracker)
            .init(
                lifecycleOwner = lifecycleOwner,
                cameraPreview = cameraPreview,
                faceSizeConstraint = FaceAnalyzer.FaceSizeConstraint(
                    0.1f,
                    0.1f,
                    0.9f,
                    0.9f
                )
            )
        this.listener = listener
        val provider = this.provider!!

        // The collector is tied to lifecycleScope, so it ends when the owner is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            val nonUiSelfieScanStateAdapter = NonUiSelfieScanStateAdapter(listener, provider)
            provider.selfieCaptureViewModel.state
                .collect(nonUiSelfieScanStateAdapter::adapt)
        }

        // The guideline is reported before the view model starts.
        listener.onGuidelineUpdate(provider.cameraPreviewParams.toGuidelineRect())
        provider.selfieCaptureViewModel.start(lifecycleOwner.lifecycle)
    }

    public fun switchToManualCapture() {
        provider?.selfieCaptureViewModel?.switchToManualCapture()
    }

    public fun isManualCaptureMode(): Boolean {
        return provider?.selfieCaptureViewModel?.isManualCapture() ?: false
    }

    public fun triggerManualCapture() {
        provider?.selfieCaptureViewModel?.triggerManualCapture()
    }

    /**
     * Returns null when no session is active.
     */
    public fun pauseAnalyzing(): Unit? {
        return provider?.selfieCaptureViewModel?.pauseAnalyzing()
    }

    public fun continueAnalyzing(): Unit? {
        return provider?.selfieCaptureViewModel?.continueAnalyzing()
    }

    /**
     * The listener hears about the upload before the view model starts it.
     */
    public fun startUpload() {
        listener?.onAnalyzingAndUploadingFrame()
        provider?.selfieCaptureViewModel?.startUpload()
    }

    public fun retakePhoto() {
        provider?.selfieCaptureViewModel?.retakePhoto()
    }

    /**
     * Continue is handled before cleanup. Clearing both fields turns later calls into no-ops and
     * allows start to run again.
     */
    public fun finishSelfieScan() {
        provider?.selfieCaptureViewModel?.handleContinueClick()
        provider?.selfieCaptureViewModel?.cleanup()
        provider = null
        listener = null
    }

    /**
     * Only publishes USER_CANCELLED and leaves the session in place. finishSelfieScan is still
     * needed to release it.
     */
    public fun cancel() {
        ResultPublisher.publish(SelfieScanResult(ResultCode.USER_CANCELLED))
    }
}
