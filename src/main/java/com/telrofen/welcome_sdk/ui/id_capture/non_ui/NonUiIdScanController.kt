/*
 * Runs an ID capture session without the SDK's own screens, for a caller that supplies its own
 * preview and a NonUiIdScanListener. start builds a document analyzer, a CameraX camera and an
 * IdCaptureViewModel, then forwards every view model state to the listener through
 * NonUiIdScanStateAdapter. The document size constraint sits in a field that the analyzer reads
 * through a provider, so updateGuidelineSpecs can change it during analysis. Most other methods
 * delegate to the view model and have no effect before start creates it or after finishIdScan
 * clears it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.non_ui

import androidx.annotation.Keep
import androidx.camera.view.PreviewView
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResultPublisher
import com.telrofen.welcome_sdk.commons.PermissionChecker
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.Logger2
import com.telrofen.welcome_sdk.data.DocumentType
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.id_capture.CaptureGuidelineSpecs
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import kotlin.math.max
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf

/**
 * Controller for the core ID capture logic when UI tools are not being used.
 */
@Keep
class NonUiIdScanController internal constructor(
    private val koin: Koin,
    val idScan: IdScan,
) {

    private var listener: NonUiIdScanListener? = null
    private var idCaptureRepository: IdCaptureRepository? = null
    private var viewModel: IdCaptureViewModel? = null
    private var cameraPreview: PreviewView? = null

    /**
     * The analyzer config reads this through a lambda on each use, so reassigning it in
     * updateGuidelineSpecs changes later analysis without rebuilding the analyzer.
     */
    private var documentSizeConstraint = DocumentAnalyzer.DocumentSizeConstraint()

    fun start(
        cameraPreview: PreviewView,
        guidelineRect: Rect?,
        lifecycleOwner: LifecycleOwner,
        controlsListener: NonUiIdScanListener,
    ) {
        this.cameraPreview = cameraPreview
        // Resolved with idScan as its parameter before the test-mode check, so it is set even when
        // start returns early.
        idCaptureRepository = koin.get<IdCaptureRepository>(parameters = { parametersOf(idScan) })

        // In test mode the listener is told the scan completed right away, and no camera or view
        // model is created.
        if (idCaptureRepository?.shouldPublishDummyResultInTestMode() == true) {
            controlsListener.onIdScanCompleted()
            return
        }

        val hasCameraPermission = koin.get<PermissionChecker>().isGranted(PermissionChecker.Permission.Camera)

        // A missing camera permission is reported as an error result through ResultPublisher, not
        // the listener, and the controller keeps no view model.
        if (!hasCameraPermission) {
            val exception = IncodeException.PermissionNotGranted.CameraPermissionNotGranted()
            ResultPublisher.publish(IdScanCompleted(ResultCode.ERROR, exception))
            return
        }

        this.listener = controlsListener
        val documentAnalyzerConfig = DocumentAnalyzer.Config(
            false,
            documentSizeConstraintProvider = { documentSizeConstraint },
        )

        val documentAnalyzer = koin.get<DocumentAnalyzer> { parametersOf(documentAnalyzerConfig) }
        // The size lambda returns the preview's height first and width second, and reads them each
        // time it runs, so later layout changes are seen.
        val frameAnalyzerWrapper = FrameAnalyzerWrapper(documentAnalyzer) {
            return@FrameAnalyzerWrapper Pair(
                cameraPreview.height,
                cameraPreview.width,
            )
        }
        val incodeCamera = IncodeCamera.fromCameraX(
            cameraPreview.context.applicationContext,
            lifecycleOwner,
            cameraPreview,
            frameAnalyzerWrapper,
            debug = false,
        )

        val incodeWelcome = koin.get<IncodeWelcome>()

        // A null idType falls back to IdScan.IdType.ID, the same default used when deriving the
        // guideline below.
        val idCaptureViewModel = IdCaptureViewModel(
            idCaptureRepository = idCaptureRepository!!,
            idCaptureCamera = incodeCamera,
            initialIdType = idScan.idType ?: IdScan.IdType.ID,
            clientUserId = null,
            idScan = idScan,
            analyticsManager = koin.get<IdCaptureAnalytics>(),
            idCaptureFrameLogger = if (!incodeWelcome.isOfflineMode()) {
                koin.get<IdCaptureFrameLogger> { parametersOf(idScan, documentAnalyzerConfig) }
            } else {
                null
            },
            logger2 = koin.get<Logger2>(),
            idAutoCaptureTimeoutHandler = koin.get<IdAutoCaptureTimeoutHandler> { parametersOf(idScan, idCaptureRepository) },
            supportedDocuments = koin.get(),
        )
        viewModel = idCaptureViewModel

        // This has to run after viewModel is assigned, because updateGuidelineSpecs returns early
        // while viewModel or cameraPreview is null. Without a caller rect, one is derived from the
        // document type, the view model's orientation and the preview.
        updateGuidelineSpecs(
            guidelineRect
                ?: CaptureGuidelineSpecs.deriveCaptureGuidelineSize(
                    documentType = idScan.idType ?: IdScan.IdType.ID,
                    isVertical = idCaptureViewModel.state.value.captureFrameSpec.vertical,
                    previewView = cameraPreview,
                ),
        )

        // Listen for ViewModel state changes and sync via adapter
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs in the owner's lifecycleScope, so it ends when that lifecycle is
            // destroyed.
            idCaptureViewModel.state.collect { stateModel ->
                NonUiIdScanStateAdapter.adapt(stateModel, controlsListener, cameraPreview, idCaptureViewModel)
            }
        }

        val guidelineSpecs = idCaptureViewModel.state.value.captureFrameSpec

        // The guideline size sent here is always derived from the view model's frame spec, even
        // when the caller passed its own rect.
        controlsListener.onIdAttributesChanged(
            frontViewUsed = guidelineSpecs.vertical,
            idType = guidelineSpecs.documentType.toIdType(),
            guidelineSize = CaptureGuidelineSpecs.deriveCaptureGuidelineSize(
                guidelineSpecs.documentType.toIdType(), guidelineSpecs.vertical,
                cameraPreview,
            ),
        )

        // The view model starts only after the state collector and the initial listener call are
        // set up.
        idCaptureViewModel.start(lifecycleOwner.lifecycle)
    }

    fun start(
        cameraPreview: PreviewView,
        lifecycleOwner: LifecycleOwner,
        controlsListener: NonUiIdScanListener,
    ) {
        start(cameraPreview, null, lifecycleOwner, controlsListener)
    }

    /**
     * Only publishes the cancelled result; the view model and other fields are left in place.
     */
    fun cancel() {
        ResultPublisher.publish(IdScanCompleted(ResultCode.USER_CANCELLED))
    }

    fun pauseAnalyzing() = viewModel?.pauseAnalyzing()

    fun continueAnalyzing() = viewModel?.resolveNextActionAndContinueAnalyzing()

    fun startUpload() {
        viewModel?.startUpload()
    }

    fun triggerManualFrameCapture() {
        viewModel?.onEvent(IdCaptureUiEvent.ManualCaptureClicked)
    }

    /**
     * The continue action is handled before cleanup; afterwards every field is null and delegating
     * calls do nothing.
     */
    fun finishIdScan() {
        viewModel?.handleContinueClick()
        viewModel?.cleanup()
        viewModel = null

        idCaptureRepository = null
        listener = null
        cameraPreview = null
    }

    fun switchToManualCapture() {
        viewModel?.switchToManualCapture()
    }

    fun updateGuidelineSpecs(guidelineRect: Rect) {
        viewModel ?: return
        cameraPreview ?: return

        // Only the longer side of the guideline matters, so portrait and landscape rects of the
        // same size give the same ratio.
        val idRectMaxSize = max(
            guidelineRect.width,
            guidelineRect.height,
        )

        // Ratio of the guideline's longer side to the preview's longer side, e.g. an 800 by 500
        // rect in a 1080 by 1920 preview gives 800 / 1920 ≈ 0.42.
        val maxRatioOfCameraPreview = idRectMaxSize / max(cameraPreview!!.width, cameraPreview!!.height)

        // Orientation comes from the view model's current frame spec, so the constraint follows
        // the active capture side.
        documentSizeConstraint = CaptureGuidelineSpecs.deriveDocumentSizeConstraint(
            viewModel!!.state.value.captureFrameSpec.vertical,
            maxRatioOfCameraPreview,
        )
    }

    fun retakePhoto() {
        viewModel ?: return

        viewModel?.onEvent(IdCaptureUiEvent.RetakeScanClicked)
    }

    /**
     * Returns false when no view model exists.
     */
    fun isManualCaptureMode() = viewModel?.isManualCapture() ?: false

    fun isPassportScanning(): Boolean {
        return viewModel?.documentType == DocumentType.PASSPORT
    }

    /**
     * Returns true when no view model exists, since a null document type is not PASSPORT; the
     * other side checks return false in that case.
     */
    fun isPrimaryIDScanning(): Boolean {
        return viewModel?.documentType != DocumentType.PASSPORT
    }

    fun isScanningFrontSide(): Boolean {
        return viewModel?.documentType == DocumentType.FRONT_ID
    }

    fun isScanningBackSide(): Boolean {
        return viewModel?.documentType == DocumentType.BACK_ID
    }

    /**
     * Remaining upload attempts, or null when no scan has been started.
     */
    fun uploadAttemptsRemaining(): Int? = idCaptureRepository?.getUploadAttemptsRemaining()
}
