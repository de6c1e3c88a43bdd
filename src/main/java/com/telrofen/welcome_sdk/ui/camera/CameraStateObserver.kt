package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.AnalysisResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun CameraXActivity.observeCameraState(
    camera: IncodeCamera<AnalysisResult>
) {
    // wait for the first state past NotInitialized:
    val state = CameraStateFlow(camera.cameraState).firstOrNull()
    // An Error state closes the screen and reports it. Any other state is ignored.
    when (state) {
        is IncodeCameraState.Initialized ->
            if (awaitPreviewUseCaseBinding()) {
                // The camera is initialized and the Preview use case is bound,
                // so continue on the main thread:
                withContext(Dispatchers.Main) {
                    proceedAfterCameraAndUseCasesBeingReady(camera)
                    showsViewsAfterCameraIsReady(camera.previewView)
                    onCameraSourceCreated()
                }
            }
        is IncodeCameraState.Error -> closeAndReportError(state.exception)
        else -> Unit
    }
}
