/*
 * Builds the selfie-capture pipeline for one screen, using dependencies from the Koin container.
 * init must be called first. It stores the preview view, builds the face analyzer config from the
 * SelfieScan flags and internal config, then creates the camera, repository and view model in that
 * order, each depending on what came before. The lateinit fields hold these results, so reading
 * any of them before init throws. The lazily computed preview params feed both the minimum face
 * size and the analyzer's frame size.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.di

import android.content.Context
import android.content.res.Resources
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalyzer
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.Session
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.EventTracker
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.camera.IncodeCameraProvider
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.common.AuditController
import com.telrofen.welcome_sdk.ui.selfie_capture.SelfieAnalytics
import com.telrofen.welcome_sdk.ui.selfie_capture.SelfieCaptureRepository
import com.telrofen.welcome_sdk.ui.selfie_capture.SelfieGuidelineSpecs
import com.telrofen.welcome_sdk.ui.selfie_capture.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel.SelfieCaptureViewModel
import org.koin.core.Koin

class SelfieScanDependencyProvider(
    private val koin: Koin,
    val selfieScan: SelfieScan,
    val eventUtilsWrapper: EventTracker,
){
    /**
     * Assigned only inside init; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var incodeCamera: IncodeCamera<FaceAnalysisEvent>
    lateinit var cameraPreview: PreviewView
    lateinit var faceAnalyzerConfig: FaceAnalyzer.Config
    lateinit var selfieCaptureRepository: SelfieCaptureRepository
    lateinit var selfieCaptureViewModel: SelfieCaptureViewModel

    /**
     * Computed once from Resources on first read, which happens during init when the minimum face
     * size is derived; createFaceAnalyzer later reuses the same instance.
     */
    val cameraPreviewParams: CameraPreviewParams by lazy {
        SelfieGuidelineSpecs.generateCameraPreviewParams(koin.get<Resources>())
    }

    /**
     * Reads faceAnalyzerConfig, so it may only run after init has assigned it; when initOrNull
     * yields null, that null goes straight to the camera factory.
     */
    private fun createFaceAnalyzer(): FaceAnalyzer? {
        val recogManager = koin.get<RecogManager>()
        return FaceAnalyzer.initOrNull(
            recogManager.selfieFaceDetectorKit,
            recogManager.selfieFaceQualityKit,
            recogManager.recogKit,
            recogManager.faceAttributesDetectorKit,
            recogManager.facePadKit,
            faceAnalyzerConfig,
            cameraPreviewParams.size,
        )
    }

    /**
     * Copies the size constraint's bounds in minX, minY, maxX, maxY order, and copies the config
     * flags under the log's own field names, so the logged data describes the analyzer settings in
     * use.
     */
    private fun createFrameLogs(
        config: FaceAnalyzer.Config,
        sizeConstraint: FaceAnalyzer.FaceSizeConstraint
    ): SelfieScanFrameLogs.FrameLogData {
        return SelfieScanFrameLogs.FrameLogData(
            cameraPreviewSize =
                FacePositionConstraint(sizeConstraint.minX, sizeConstraint.minY, sizeConstraint.maxX, sizeConstraint.maxY),
            faceTiltAngle = config.faceTiltRotationAngle,
            isBlurCheckEnabled = config.isLensesCheckEnabled,
            isFaceOcclusionCheckEnabled = config.isMaskCheckEnabled,
            isOpenEyesCheckEnabled = config.isClosedEyesCheckEnabled,
            isHeadCheckEnabled = config.isHeadCoverCheckEnabled,
            minFaceSizeDimension = config.minFaceSizeDimension
        )
    }

    /**
     * Returns this so construction and init can be chained; a second call replaces every lateinit
     * component with new instances.
     */
    fun init(
        lifecycleOwner: LifecycleOwner,
        cameraPreview: PreviewView,
        faceSizeConstraint: FaceAnalyzer.FaceSizeConstraint,
        activityActionsHandler: ActivityActionsHandler? = null,
        auditController: AuditController? = null,
    ): SelfieScanDependencyProvider {
        this.cameraPreview = cameraPreview
        val internalConfig = koin.get<IncodeWelcome.InternalConfig>()

        // The faceSizeConstraint lambda captures the argument, so it returns that same constraint
        // on every call.
        faceAnalyzerConfig = FaceAnalyzer.Config(
            false,
            minFaceSizeDimension = SelfieGuidelineSpecs.getMinFaceSizeDimension(
                context = cameraPreview.context,
                cameraPreviewParams = cameraPreviewParams
            ),
            isClosedEyesCheckEnabled = selfieScan.closedEyesCheckEnabled,
            isMaskCheckEnabled = selfieScan.maskCheckEnabled,
            isLensesCheckEnabled = selfieScan.lensesCheckEnabled,
            isHeadCoverCheckEnabled = selfieScan.headCoverCheckEnabled,
            faceTiltRotationAngle = internalConfig.faceTiltRotationAngle(),
            faceTiltYRotationAngle = internalConfig.faceTiltYRotationAngle(),
            faceSizeConstraint = { faceSizeConstraint },
        )

        // videoMode is true only when an audit controller is given and its mode is VideoCapture; a
        // null controller gives false.
        incodeCamera = IncodeCameraProvider.generateIncodeCameraForSelfieCaptureV2(
            context = koin.get<Context>(),
            lifecycleOwner = lifecycleOwner,
            previewView = cameraPreview,
            faceAnalyzer = createFaceAnalyzer(),
            videoMode = auditController?.mode == AuditController.Mode.VideoCapture,
        )

        // Frame logs are built from the config assigned just above, so they match the analyzer's
        // settings.
        selfieCaptureRepository = SelfieCaptureRepository(
            selfieScan = selfieScan,
            incodeWelcome = koin.get<IncodeWelcome>(),
            internalConfig = koin.get<IncodeWelcome.InternalConfig>(),
            repo = koin.get<IncodeWelcomeRepository>(),
            deviceEnvironmentChecker = koin.get<DeviceEnvironmentChecker>(),
            delayedOnboardingHandler = koin.get<Session>(),
            frameLogData = createFrameLogs(faceAnalyzerConfig, faceSizeConstraint),
        )

        // The view model shares the same camera and repository instances that this provider
        // exposes.
        selfieCaptureViewModel = SelfieCaptureViewModel(
            analytics = if (!koin.get<IncodeWelcome>().isOfflineMode()) {
                // Analytics are only tracked when not in offline mode
                SelfieAnalytics(
                    eventUtilsWrapper = eventUtilsWrapper,
                    selfieScanConfig = selfieScan
                )
            } else {
                // In offline mode the view model gets no analytics object at all.
                null
            },
            selfieCaptureRepository = selfieCaptureRepository,
            incodeCamera = incodeCamera,
            auditController = auditController,
            activityActionsHandler = activityActionsHandler,
        )
        return this
    }
}
